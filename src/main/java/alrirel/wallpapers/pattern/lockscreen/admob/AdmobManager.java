/*
 * Static holder for AdMob interstitial and banner ads. inicial stores the context and applies the
 * remove-ads preference. If ads are still enabled, it builds and starts loading the interstitial.
 * LoadInterstitialAd and showInterstitial first call inicial whenever Inicialed is false.
 * showInterstitial acts only when the open count is a multiple of ShowAdsAfter. LoadBanner creates
 * a smart banner inside a given layout. CheckRemoveAds turns off Config.EnableAdmob when the
 * stored preference reads "Removed", and every method here checks that flag before touching an ad.
 */
package alrirel.wallpapers.pattern.lockscreen.admob;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import alrirel.wallpapers.pattern.lockscreen.Config.Config;
import alrirel.wallpapers.pattern.lockscreen.Data.UserDataAdapter;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.GameAdapter;
import alrirel.wallpapers.pattern.lockscreen.OnTopService;
import alrirel.wallpapers.pattern.lockscreen.R;

public class AdmobManager {

	public static InterstitialAd interAd;
	public static String Interstitial="";
	public static String banner="";
	public static boolean Inicialed=false;
	public static boolean posisioned=false;
	public static Context ctx;
	public static AdView adView;
	public static AdRequest adRequest;
	public static AdRequest adRequest2;
	public static boolean bannerLoaded=false;
	
	
	public static boolean inicial(Context c)
	{
		ctx=c;
		// The preference is read before the EnableAdmob test, so a purchase that removed ads stops
		// the interstitial from being created.
		CheckRemoveAds(ctx);
		if(Config.EnableAdmob)
		{
		// The ad unit ids are copied from Config only while empty. close() empties them, so the
		// next inicial reads them again.
		if(Interstitial.equals(""))
		{
			Interstitial=Config.AdmobInterId;
			banner=Config.AdmobBannerId;
		}
		
		
		Log.i(Interstitial, Interstitial);
		
		
		
		
		Inicialed=true;
	
		interAd=new InterstitialAd(c);
		interAd.setAdUnitId(Interstitial);
		

	     AdRequest adRequest = new AdRequest.Builder().build();
	     
	     interAd.loadAd(adRequest);
	     
	     adRequest2 = new AdRequest.Builder().build();

	 interAd.setAdListener(new AdListener() {
		        @Override
		        public void onAdFailedToLoad(int errorCode) {
		        	Log.i("Faild to load", "Faild to load ads code :"+errorCode);
		            super.onAdFailedToLoad(errorCode);
		        }

		        @Override
		        public void onAdLoaded() {
		        	Log.i("ads loaded ", "ads loaded ");
		            super.onAdLoaded();
		        }
		    });
	 	
	     
	     Inicialed=true;
		}
	    // Returns true whether or not ads are enabled.
	    return true;
	}
	
	public static void close()
	{
		// With Inicialed false, the next load or show call runs inicial again, which builds a new
		// InterstitialAd.
		Inicialed=false;
		Interstitial="";
		banner="";
		
	}
	
	public static void ShowBanner1()
	{
		if(Config.EnableAdmob)
		{
			RelativeLayout r = OnTopService.mOverlay.findViewById(R.id.adsholder);
			
		    adRequest = new AdRequest.Builder().build();
		    adView.loadAd(adRequest);
		    // stays hidden until the ad has loaded
		    adView.setVisibility(View.GONE);
			adView.setAdListener(new AdListener() {
			  @Override
			  public void onAdLoaded() {
			    super.onAdLoaded();

			    adView.setVisibility(View.VISIBLE);
			  }
			  @Override
			  public void onAdFailedToLoad(int i) {
				super.onAdFailedToLoad(i);
				  Toast.makeText(GameAdapter.ctx.getApplicationContext(), "error : "+i, Toast.LENGTH_SHORT).show(); 		  
				}
				});
			
		}
	}
	
	public static void SetBannerDimention()
	{
		if(Config.EnableAdmob)
		{
		}
	}
	
	public static void LoadInterstitialAd()
	{
		if(!Inicialed)
			inicial(ctx);
		
		
		// The && short-circuits, so interAd is not read when ads are disabled.
		if(Config.EnableAdmob&&!interAd.isLoaded())
		{
			
		     AdRequest adRequest = new AdRequest.Builder().build();

			interAd.loadAd(adRequest);
		}
	}
	public static void showInterstitial()
	{
		// With ShowAdsAfter 3, open counts 0, 3 and 6 qualify, while 1, 2, 4 and 5 skip ads
		// entirely.
		if(Config.CurentOpenCount%Config.ShowAdsAfter==0)
		{
			if(!Inicialed)
				inicial(ctx);
			
			
			if(Config.EnableAdmob)
			{
				if(interAd.isLoaded())
					interAd.show();
				// Queues a fresh request after showing, since a shown interstitial is used up.
				// LoadInterstitialAd skips the request while one is still loaded.
				LoadInterstitialAd();
			}
		}
		
	}
	
	public static void CheckRemoveAds(Context c)
	{
		// A missing preference is guarded by the null check and leaves ads enabled.
		String removed=UserDataAdapter.LoadPrefString("alrirel.wallpapers.pattern.lockscreen_RemoveAds", c);
		
		if(removed!=null)
		if(removed.equals("Removed"))
		{
			Config.EnableAdmob=false;
		}
		
	}
	
	public static void LoadBanner(Context c,RelativeLayout r)
	{
		CheckRemoveAds(c);
		
		if(Config.EnableAdmob)
		{
			// This is a local variable, separate from the static adView field, which stays
			// unassigned here.
			AdView adView=new AdView(c);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(Config.AdmobBannerId);
			
			// The banner is placed in the layout before its request is sent.
			r.addView(adView);
			
			
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			
			
			
			adView.setAdListener(new AdListener() {
			      @Override
			      public void onAdLoaded() {
			        Log.e("loaded banner ads", "loaded banner ads");
			        super.onAdLoaded();
			      }

			      @Override
			      public void onAdFailedToLoad(int errorCode) {
			    	  Log.e("Faild to load banner", "Faild to load banner ads"+errorCode);
			        super.onAdFailedToLoad(errorCode);
			      }
			    });
			
		}
	}
	
	
	
	
	
}
