/*
 * Builds a slide-up quick-settings panel at the bottom of the lock screen, with Wi-Fi, Bluetooth,
 * torch and rotation toggles and a camera shortcut. Init creates the holder and icons and parks
 * the holder so that only the slide-button strip shows. It then calls ManageDefaultsIcons, which
 * matches the icons to the device state and attaches tap handlers. Tapping the slide button
 * switches between Open and Close, tracked in IsOpened. Both animate the holder and fade the panel
 * background and IphoneLockLayer.BlackBg, so that layer must exist before the first toggle.
 */
package alrirel.wallpapers.pattern.lockscreen.Layers;

import alrirel.wallpapers.pattern.lockscreen.Animations.Deplace;
import alrirel.wallpapers.pattern.lockscreen.Animations.Fade;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.GameAdapter;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.Screen;
import alrirel.wallpapers.pattern.lockscreen.Media.Media;
import alrirel.wallpapers.pattern.lockscreen.OnTopService;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Uimage;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Urect;
import alrirel.wallpapers.pattern.lockscreen.Tools.UdeviceControler;
import alrirel.wallpapers.pattern.lockscreen.Transition.Transition_Type;

public class BottomMenu {
	public static Urect Holder;
	public static Uimage bg,SlidBtn;
	public static Uimage Camera,Wifi,Torch,Rotation,Bluetooth;
	public static boolean IsOpened=false;
	public static void Init() {
		Holder=new Urect(0, 0, Screen.Width, Screen.Width/3);
		
		GameAdapter.GetMainRect().AddChild(Holder);
		bg=new Uimage(0, 0, Screen.Width,Holder.Height(), Media.BottomBg);
		// The panel background starts fully transparent; Open fades it to 120 and Close back to 0.
		bg.setAlpha(0);
		
		Holder.AddChild(bg);
		// The five icons are w wide with gaps of s, and Torch is centred on the screen. For a
		// width of 700, w is 100 and s is about 33.3, giving lefts of about 33, 167, 300, 433 and
		// 567 for Wifi, Bluetooth, Torch, Rotation and Camera, all at top 2s.
		double w=Screen.Width/7;
		double s=w/3;
		Wifi=new Uimage(Screen.Width/2-w/2-s*2-w*2, s*2, w, w, Media.WifiOn);
		Bluetooth=new Uimage(Screen.Width/2-w/2-s-w, s*2, w,w, Media.BluetoothOn);
		Torch=new Uimage(Screen.Width/2-w/2, s*2, w, w, Media.TorchOn);
		Rotation=new Uimage(Screen.Width/2-w/2+w+s, s*2, w, w, Media.RotationOn);
		Camera=new Uimage(Screen.Width/2-w/2+w*2+s*2, s*2, w, w, Media.Camera);
		
		// The slide button is 95% of an icon wide, a 3.7:1 strip centred horizontally, with its
		// top at s/4.
		SlidBtn=new Uimage(Screen.Width/2-(0.95*w)/2, s/4, w*0.95,(0.95*w)/3.7,Media.SlideBar1);
		Holder.AddChild(SlidBtn);
		Holder.AddChild(Wifi);
		Holder.AddChild(Bluetooth);
		Holder.AddChild(Torch);
		Holder.AddChild(Rotation);
		Holder.AddChild(Camera);
		SlidBtn.addOnClickDownListner(new Urect.ClickDownListner() {
			
			@Override
			public void OnClickDownDo(double X, double Y) {
				if(IsOpened)
					Close();
				else Open();
			}
		});
		// This parked position is the same one Close animates to, so the panel starts closed and
		// only the top two slide-button heights are visible.
		Holder.setTop(Screen.Height-SlidBtn.Height()*2);
		ManageDefaultsIcons();
		
	}
	private static  void ManageDefaultsIcons() {
		// Every icon except Camera is created with its "on" image, so only the "off" cases need
		// switching here, before the tap handlers go in.
		if (!UdeviceControler.IsWifiOn(GameAdapter.ctx)) 
			Wifi.setImage(Media.WifiOff);
			
			
		if (!UdeviceControler.IsBluetoothOn(GameAdapter.ctx)) 
			Bluetooth.setImage(Media.BluetoothOff);
		if (!UdeviceControler.IsTorchOn(GameAdapter.ctx)) 
			Torch.setImage(Media.TorchOff);
		if (!UdeviceControler.IsRotatedOn(GameAdapter.ctx)) 
			Rotation.setImage(Media.RotationOff);
		Wifi.addOnClickDownListner(new Urect.ClickDownListner() {
			
			@Override
			public void OnClickDownDo(double X, double Y) {
				// Each toggle uses the boolean returned by its UdeviceControler change call to
				// pick the icon, so the image follows the state that the call reports.
				if(UdeviceControler.ChangeWifiStatus(GameAdapter.ctx))
					Wifi.setImage(Media.WifiOn);
				else Wifi.setImage(Media.WifiOff);
				
			}
		});
		Bluetooth.addOnClickDownListner(new Urect.ClickDownListner() {
			
			@Override
			public void OnClickDownDo(double X, double Y) {
				if(UdeviceControler.ChangeBluetoothState())
					Bluetooth.setImage(Media.BluetoothOn);
				else Bluetooth.setImage(Media.BluetoothOff);
				
			}
		});
		
		Torch.addOnClickDownListner(new Urect.ClickDownListner() {
			
			@Override
			public void OnClickDownDo(double X, double Y) {
				if(UdeviceControler.ChangeTorchStatus())
					Torch.setImage(Media.TorchOn);
				else Torch.setImage(Media.TorchOff);
				
			}
		});
		
	
		Rotation.addOnClickDownListner(new Urect.ClickDownListner() {
			
			@Override
			public void OnClickDownDo(double X, double Y) {
				if(UdeviceControler.ChangeRotationStatus(GameAdapter.ctx))
					Rotation.setImage(Media.RotationOn);
					else Rotation.setImage(Media.RotationOff);
				
			}
		});
		Camera.addOnClickDownListner(new Urect.ClickDownListner() {
			
			@Override
			public void OnClickDownDo(double X, double Y) {
				// The camera button does not skip the passcode. It sets
				// OnTopService.OpenCameraWhenClose, closes the panel and shows the passcode
				// screen.
				OnTopService.OpenCameraWhenClose=true;
				Close();
				IphoneLockLayer.ShowPasscode();
			}
		});
		
	}
	public static void Open() {
		BottomMenu.IsOpened =true;
		BottomMenu.SlidBtn.setRotate(0);
		// Open slides the holder up over 200 until its bottom meets the screen bottom, and darkens
		// BlackBg to 160.
		new Deplace(BottomMenu.Holder, 0, Screen.Height-BottomMenu.Holder.Height(), 200,Transition_Type.Special4,0);
		new Fade(BottomMenu.bg, bg.getAlpha(), 120, 200, Transition_Type.Special4);
		new Fade(IphoneLockLayer.BlackBg, IphoneLockLayer.BlackBg.getAlpha(), 160, 200, Transition_Type.Special4);
	}
	public static void Close() {
		BottomMenu.IsOpened=false;
		// The slide button turns 180 degrees while the panel is closed and back to 0 when it is
		// open.
		BottomMenu.SlidBtn.setRotate(180);
		new Deplace(BottomMenu.Holder, 0, Screen.Height-BottomMenu.SlidBtn.Height()*2, 200,Transition_Type.Special4,0);
		new Fade(BottomMenu.bg, bg.getAlpha(), 0, 200, Transition_Type.Special4);
		new Fade(IphoneLockLayer.BlackBg, IphoneLockLayer.BlackBg.getAlpha(), 0, 200, Transition_Type.Special4);
	}
}
