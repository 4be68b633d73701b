/*
 * Enumerates four ways an image can be sized against the device screen or a view.
 */
package alrirel.wallpapers.pattern.lockscreen.scripts;

public enum UimageSizeType {
	/**
	 *吧图片放大或缩小到与设备的宽一致
	 */
	FitX,
	/**
	 *吧图片放大或缩小到与设备的宽,高一致
	 */
	FitXY,
	/**
	 *将图像置于视图中心，但不做任何缩放
	 */
	Center,
	/**
	 *将图像缩放到完全填充视图的大小，至少，并尽可能地居中裁剪多余的空间
	 */
	CenterCrop
}
