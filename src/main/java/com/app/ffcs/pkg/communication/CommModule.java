/*
 * Exposes a wide set of native helpers to React Native JavaScript under the module name
 * CommModule. These cover permission and settings checks, hex, Base64, SM4, 3DES and MD5 helpers,
 * multipart upload, video compression with a poster frame, cache cleaning, status-bar and
 * grayscale theming, and route launching. Most methods reply by invoking one Callback. Several run
 * their work on RxJava io or new-thread schedulers and invoke the callback from there, passing the
 * exception message on error. Many methods call getCurrentActivity() and dereference it directly,
 * so they need an attached activity. Messages reach JavaScript through the nativeCallRn event, and
 * reach other native code as RNEvent posts on RxBus.
 */
package com.app.ffcs.pkg.communication;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.app.ffcs.manager.VideoCacheManager;
import com.app.ffcs.http.FormParams;
import com.app.ffcs.http.HttpServer;
import com.app.ffcs.manager.ReactManager;
import com.app.ffcs.model.RNEvent;
import com.app.ffcs.noticefication.AppShortCutUtil;
import com.app.ffcs.pictures.DeviceUtils;
import com.app.ffcs.pictures.ExtractFrameWorkThread;
import com.app.ffcs.pictures.ExtractVideoInfoUtil;
import com.app.ffcs.pkg.share.ShareModule;
import com.app.ffcs.rxjava.RxBus;
import com.app.ffcs.scan.zbar.ScanActivity;
import com.app.ffcs.service.DownloadPluginService;
import com.app.ffcs.utils.AppUtils;
import com.app.ffcs.utils.BPMUtils;
import com.app.ffcs.utils.CleanDataUtils;
import com.app.ffcs.utils.DESUtil;
import com.app.ffcs.utils.FileUtils;
import com.app.ffcs.utils.MathUtils;
import com.app.ffcs.utils.PhoneUtils;
import com.app.ffcs.utils.SM4Utils;
import com.app.ffcs.utils.Util;
import com.app.ffcs.videocompressor.VideoCompress;
import com.app.ffcs.view.ReactRouteActivity;
import com.facebook.common.logging.FLog;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.velvinia.player.FilmPlayerManager;
import com.welravia.gtpush.GeTuiIntentService;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 1.打开二维码扫描
 * 2.十六进制转字符串
 * 3.字符串转十六进制
 * 4.SM4 Ecb加密
 * 5.SM4 Ecb解密
 * 6.检查通知是否被启用
 * 7.检查定位权限是否被授予
 * 8.获取app渠道名
 * 9.postMultipart post表单发送文件文字
 * 10.切割视频帧
 */


public class CommModule extends ReactContextBaseJavaModule {
    /**
     * Bridge context set once in the constructor. It is used for JS module lookup, resources and
     * the content resolver, and as the seed value of the RxJava chains.
     */
    private ReactApplicationContext mContext;
    public static final String EVENT_NAME = "nativeCallRn";
    /**
     * The name JavaScript uses to reach this module through NativeModules; getName returns it.
     */
    public static final String MODULE_NAME = "CommModule";

    public CommModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mContext = reactContext;
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    public void nativeCallRn(String msg) {
        DeviceEventManagerModule.RCTDeviceEventEmitter rctDeviceEventEmitter = mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        rctDeviceEventEmitter.emit(EVENT_NAME, msg);
    }

//window相关api===============start
    @ReactMethod
    public void initWindowsTTS(String lan,String appid) {
    }

    /**
     * The Windows speech methods do no work on this platform: each one invokes its callback with
     * -1, and initWindowsTTS does nothing at all.
     */
    @ReactMethod
    public void playWindowsTTS(String text, Callback cb){
        cb.invoke(-1);
    }

    @ReactMethod
    public void stopWindowsTT(Callback cb) {
        cb.invoke(-1);
    }

    @ReactMethod
    public void closWindowsTT(Callback cb) {
        cb.invoke(-1);
    }
//window相关api===============end

    //获取设备IpAddress地址
    @ReactMethod
    public void getIpAddress(Callback cb) {
        // The address string from PhoneUtils is trimmed of surrounding whitespace before it is
        // returned.
        cb.invoke(PhoneUtils.getIpAddress().trim());
    }
    //获取设备ID
    @ReactMethod
    public void getAndroidId(Callback cb) {
        // Reads the system ANDROID_ID through the content resolver and returns it unchanged.
        String android_id = Settings.Secure.getString(
                mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        cb.invoke(android_id);
    }

    /**
     * Increments the in-memory counter and pushes the new value to the launcher badge. The counter
     * starts at 0 for each module instance, so three calls in a row show 3.
     */
    @ReactMethod
    public void setCount(){
        Activity activity = getCurrentActivity();
        count ++;
        AppShortCutUtil.setCount(count,activity);
    }

    /**
     * Badge counter for this module instance. setCount increments it and setCountZero resets it.
     */
    public int count = 0;

    @ReactMethod
    public void setCountZero() {
        Activity activity = getCurrentActivity();
        count = 0;
        // Also resets the counter kept in GeTuiIntentService, so both counters are at zero
        // afterwards.
        GeTuiIntentService.count = 0;
        AppShortCutUtil.setCount(count,activity);
    }

    @ReactMethod
    public void downloadPlugin(String url,String version){
        Activity activity = this.getCurrentActivity();
        // The service is started with the application context and receives url and version as
        // string extras.
        Intent downloadPluginServiceIntent = new Intent(activity.getApplicationContext(), DownloadPluginService.class);
        downloadPluginServiceIntent.putExtra("url",url);
        downloadPluginServiceIntent.putExtra("version",version);
        activity.startService(downloadPluginServiceIntent);
    }


    @ReactMethod
    public void toSelfSetting(){
        Activity activity = this.getCurrentActivity();
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 the intent opens the app-details settings page through a package:<name> URI.
        // API 8 and below name the InstalledAppDetails component directly and pass the package as
        // an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
        }
        activity.startActivity(localIntent);
    }

    @ReactMethod
    public void isNotification(Callback cb) {
        Activity activity = this.getCurrentActivity();
        // Reports the system-level switch for this app's notifications; it makes no permission
        // request.
        NotificationManagerCompat manager = NotificationManagerCompat.from(activity); 
        boolean isOpened = manager.areNotificationsEnabled();
        cb.invoke(isOpened);
    }

    @ReactMethod
    public void isLocServiceEnable(Callback cb) {
        Activity activity = this.getCurrentActivity();
        // Only reads the current grant state for fine location and never requests the permission;
        // isCAMERAEnable and isWriteEnable work the same way.
        boolean isOpened =  ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        cb.invoke(isOpened);
    }

    @ReactMethod
    public void isCAMERAEnable(Callback cb) {
        Activity activity = this.getCurrentActivity();
        boolean isOpened =  ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        cb.invoke(isOpened);
    }

    @ReactMethod
    public void isWriteEnable(Callback cb) {
        Activity activity = this.getCurrentActivity();
        boolean isOpened =  ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        cb.invoke(isOpened);
    }

    // 打开系统设置的通知页面api
    @ReactMethod
    public void openNotificationSetting() {
        Activity activity = this.getCurrentActivity();

        Intent intent = new Intent();

        //8.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // On API 26 and above the package name travels in the
            // android.provider.extra.APP_PACKAGE extra.
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            //5.0-7.1
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // API 21 to 25 use the app_package and app_uid extras instead.
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            //5.0以下
        } else {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }

        //跳转
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);

    }

    // 饱和度设为0，开启硬件加速层，使界面变为灰色
    @ReactMethod
    public void themGray(){
        final Activity activity = getCurrentActivity();
        // Window and view changes must run on the UI thread, while React methods run on the
        // native-modules thread, so the change is posted to the activity.
        activity.runOnUiThread(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void run() {
                Paint paint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0f);
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                // Drawing the whole decor view into a hardware layer with this paint applies the
                // zero-saturation filter to every child view, so the screen renders gray.
                activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }
        });
    }

    @ReactMethod
    public void themSof(){
        final Activity activity = getCurrentActivity();
        // Undoes themGray by switching the decor view back to no layer. A view with
        // LAYER_TYPE_NONE has no layer to draw with the paint, so the gray filter stops applying.
        activity.runOnUiThread(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void run() {
                Paint paint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0f);
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_NONE, paint);
            }
        });
    }

    @ReactMethod
    public void SM4Encryp(String plainText, Callback cb){
        // A fresh SM4Utils is made on each call and configured before use. The plain text is
        // converted to hex first and then encrypted in ECB mode, the reverse order of SM4Decrypt.
        SM4Utils sm4 = new SM4Utils();
        sm4.secretKey = "SM4_SECRET_KEY__";
        sm4.hexString = false;
        String cipherText = sm4.EncryptData_ECB(Util.str2HexStr(plainText));
        cb.invoke(cipherText);
    }

    @ReactMethod
    public void MD5Encryp(String plainText, Callback cb){
        // Returns the MD5 digest string computed by MathUtils.
        cb.invoke(MathUtils.MD5(plainText));
    }

    @ReactMethod
    public void MiniProgram(String appID, String ghID, String path){
        Activity activity = this.getCurrentActivity();
        // If WeChat is not installed, the method shows a toast and returns without sending any
        // request.
        if (!ShareModule.isWeixinAvilible(activity)) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_LONG).show();
            return;
        }
        //跳到微信首页
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        homeIntent.setComponent(launchIntent.getComponent());
        activity.startActivity(homeIntent);

        // The API object is bound to the caller-supplied appID. The request opens the release
        // build of the mini program named by ghID at the given path.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appID);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = ghID;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;

        api.sendReq(req);
    }

    @ReactMethod
    public void SM4Decrypt(final String cipherText, final Callback cb){
        final SM4Utils sm4 = new SM4Utils();
        sm4.secretKey = "SM4_SECRET_KEY__";
        sm4.hexString = false;

        // Wrapping one value in just/flatMap/map moves the decryption onto an io thread and turns
        // any exception into onError. Decryption yields a hex string, and hexStr2Str then converts
        // it back to text, undoing SM4Encryp.
        Observable.just(mContext).flatMap(new Func1<Context,Observable<String>>() {
            @Override
            public Observable<String> call(Context context) {
                return Observable.just(context).map(new Func1<Context, String>() {
                    @Override
                    public String call(Context context) {
                        return Util.hexStr2Str(sm4.DecryptData_ECB(cipherText));
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the callback receives the exception message instead of a result, so
                // JavaScript has to tell the two cases apart itself.
                cb.invoke(e.getMessage());
            }

            @Override
            public void onNext(String s) {
                cb.invoke(s);
            }
        });
    }

    @ReactMethod
    public void stringToHex(String plainText, Callback cb){
        // Returns the hex form produced by Util.str2HexStr; hexToString reverses it.
        cb.invoke(Util.str2HexStr(plainText));
    }

    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    @ReactMethod
    public void stringToBase64(String plainText, Callback cb){
        // Encodes the string's bytes in the platform default charset, with no line breaks. For
        // example, "hi" is the bytes 0x68 0x69, which encode to "aGk=".
        cb.invoke(Base64.encodeToString(plainText.getBytes(), Base64.NO_WRAP));
    }

    @ReactMethod
    public void stringTo3DESSha1(String plainText, String key, Callback cb) throws Exception {
        // Declared to throw, so if DESUtil fails the callback is never invoked. stringTo3DES
        // behaves the same way.
        cb.invoke(DESUtil.encodeSha1(plainText,key));
    }

    @ReactMethod
    public void stringTo3DES(String plainText, String key, Callback cb) throws Exception {
        cb.invoke(DESUtil.encode(plainText, key));
    }

    @ReactMethod
    public void hexToString(final String cipherText, final Callback cb){
        // Follows the same io-thread pattern as SM4Decrypt but without the decryption step. A
        // malformed hex string surfaces as the exception message in the callback.
        Observable.just(mContext).flatMap(new Func1<Context, Observable<String>>() {
            @Override
            public Observable<String> call(Context context) {
                return Observable.just(context).map(new Func1<Context, String>() {
                    @Override
                    public String call(Context context) {
                        return Util.hexStr2Str(cipherText);
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                cb.invoke(e.getMessage());
            }

            @Override
            public void onNext(String s) {
                cb.invoke(s);
            }
        });
    }

    @ReactMethod
    public void tintDrawable(final String name, final String colorStr, final String imgName, final Callback cb){
        // Looks up a drawable by resource name, tints it with the parsed color, renders it to a
        // bitmap, saves it under imgName, and returns whatever saveImageToGallery returns, all on
        // an io thread.
        Observable.just(mContext).flatMap(new Func1<Context, Observable<String>>() {
            @Override
            public Observable<String> call(Context context) {
                return Observable.just(context).map(new Func1<Context, String>() {
                    @Override
                    public String call(Context context) {
                        int resId = BPMUtils.getResIdByName(mContext, name, "drawable");
                        // An id that does not resolve makes getDrawable throw, and a colour string
                        // that Color.parseColor rejects throws too. Both errors reach the callback
                        // as messages through onError.
                        Drawable drawable = mContext.getResources().getDrawable(resId);
                        ColorStateList csl = ColorStateList.valueOf(Color.parseColor(colorStr));
                        Drawable newDrawable = BPMUtils.setTintDrawable(drawable,csl);
                        Bitmap bitmap = BPMUtils.drawableToBitmap(newDrawable);
                        return BPMUtils.saveImageToGallery(mContext, bitmap, imgName);
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {


            }

            @Override
            public void onError(Throwable e) {
                cb.invoke(e.getMessage());
            }

            @Override
            public void onNext(String s) {
                cb.invoke(s);

            }
        });
    }

    @ReactMethod
    public void getMeta(String key, Callback cb){
        // Returns the value AppUtils.getChannel finds for the given key, using the application
        // context.
        cb.invoke(AppUtils.getChannel(mContext.getApplicationContext(), key));
    }

    @ReactMethod
    public void openScanView(){
        Activity activity = this.getCurrentActivity();
        Intent intent = new Intent(activity, ScanActivity.class);
        // Request code 1 means the scan result goes to the current activity's onActivityResult,
        // not to this module.
        activity.startActivityForResult(intent, 1);
    }

    @ReactMethod
    public void openPressionView(){
        Activity activity = this.getCurrentActivity();
        // Starts the same ScanActivity with the same request code as openScanView, so a result
        // cannot be told apart by its code.
        Intent intent = new Intent(activity, ScanActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    @ReactMethod
    public void imageToUri(String fileName, Callback cb){
        Activity activity = this.getCurrentActivity();
        Resources r = activity.getResources();
        int img = BPMUtils.getResIdByName(mContext, fileName, "drawable");
        Uri uri = Uri.parse("android.resource://"+r.getResourcePackageName(img)
                +"/"+r.getResourceTypeName(img)+"/"+r.getResourceEntryName(img));
        cb.invoke(uri+"");
    }

    @ReactMethod
    public void postMultipart(ReadableMap obj,Callback cb){
        try {
            FormParams params = new FormParams();
            String reqParams = null;
            String url = null;
            String token = null;
            String type = null;
            String fileKey = null;
            boolean isBL = false;

            if (obj.hasKey("params")) {
                reqParams = obj.getString("params");
            }

            if (obj.hasKey("url")) {
                url = obj.getString("url");
            }

            if (obj.hasKey("token")) {
                token = obj.getString("token");
            }

            if (obj.hasKey("type")) {
                type = obj.getString("type");
            }

            if (obj.hasKey("fileKey")) {
                fileKey = obj.getString("fileKey");
                params.setFileKey(fileKey);
            }

            if (obj.hasKey("isBL")) {
                isBL = obj.getBoolean("isBL");
            }

            // Each key in the params object is visited once; JSON object keys are unique, so every
            // text field is stored in the map exactly once.
            JSONObject jsonParams = new JSONObject(reqParams);
            Iterator<String> it = jsonParams.keys();

            List<File> files = new ArrayList<>();
            Map<String, String> textParams = new HashMap<>();
            while(it.hasNext()){
                String key = it.next();
                if (key.equals("files")) {
                    JSONArray fileUris = new JSONArray(jsonParams.getString(key));
                    for (int i = 0; i < fileUris.length(); i++) {
                        String fileUri =  fileUris.getString(i);
                        Uri uri = Uri.parse(fileUri);
                        File file;
                        // Content URIs are always resolved through FileUtils.getPath. When isBL is
                        // false every entry is resolved that way too. Only a non-content string
                        // with isBL true is used as a path directly. For example, "/sdcard/a.jpg"
                        // with isBL true becomes new File("/sdcard/a.jpg").
                        if (fileUri.indexOf("content")!=-1 || !isBL ) {
                            file = new File(FileUtils.getPath(mContext, uri));
                        } else {
                            file = new File(fileUri);
                        }

                        files.add(file);
                    }
                } else {
                    // Non-file values are read with getString, so numbers and booleans are sent as
                    // their string form.
                    String value = jsonParams.getString(key);
                    textParams.put(key, value);
                }
            }

            // Files are attached only when at least one URI was listed; otherwise the form carries
            // text fields only.
            if (files.size()>0) {
                params.setFiles(files);
            }

            params.setParams(textParams);
            params.setToken(token);
            params.setUrl(url);

            // The upload is subscribed on a new thread, and its response body or error message is
            // delivered to the callback on the main thread.
            HttpServer.getInstance().postMultipart(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    cb.invoke(e.getMessage());
                }

                @Override
                public void onNext(String s) {
                    cb.invoke(s);
                }

            });
        } catch (JSONException e) {
            e.printStackTrace();
            cb.invoke(e.getMessage());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            cb.invoke(e.getMessage());
        } catch (NullPointerException e) {
            e.printStackTrace();
            cb.invoke(e.getMessage());
        }
    }

    // 切割视频帧
    public void  cutVideoFrame(String videoPath, String name) {
        try {
            File targetFile = FileUtils.createNewFile(FileUtils.getExtFile(mContext, "poster" + File.separator + name));
            ExtractVideoInfoUtil utils = new ExtractVideoInfoUtil(videoPath,mContext);
            long videoLength =  Long.parseLong(utils.getVideoLength());//视频的时长
            int thumbnailWidth = DeviceUtils.getScreenWidth(mContext) / 2;// 屏幕宽度的一半
            int thumbnailHeight = DeviceUtils.dip2px(mContext, 55);//缩略图高度
            int frameCount = 2;
            //start children thread to get frame bitmap.
            ExtractFrameWorkThread extractFrameWorkThread = new ExtractFrameWorkThread(thumbnailWidth, thumbnailHeight,
                    new Handler(), videoPath, targetFile.getAbsolutePath(), 0, videoLength,frameCount);
            extractFrameWorkThread.start();
        } catch (Exception e) {
        }
    }

    //视频压缩
    @ReactMethod
    public void compressVideo(ReadableMap obj, Callback cb) {
        try {
            String videoPath = null;
            String pathName = null;
            // The default name combines "compress" with the current date string. A destName from
            // JavaScript replaces it and becomes the base of both the .mp4 file and the poster
            // file.
            String destName = "compress" + MathUtils.dateToStr(new Date());

            if (obj.hasKey("videoPath")) {
                videoPath = obj.getString("videoPath");
            }

            if (obj.hasKey("pathName")) {
                pathName = obj.getString("pathName");
            }

            if (obj.hasKey("destName")) {
                destName = obj.getString("destName");
            }

            File dir = FileUtils.getTempDirectoryPath(mContext);
            // The compressed output goes to <temp dir>/<destName>.mp4 in the app's temp directory.
            File destFile = FileUtils.createNewFile(new File(dir.getAbsolutePath()), destName + ".mp4");

            String destPath = destFile.getAbsolutePath();

            // Content URIs are converted to a filesystem path because both the frame extractor and
            // the compressor take a path. A missing videoPath stays null, throws here, and is
            // reported through the outer catch.
            if (videoPath.startsWith("content:")) {
                Uri uri = Uri.parse(videoPath);
                videoPath = FileUtils.getPath(mContext, uri);
            }

            // 获取压缩视频封面
            cutVideoFrame(videoPath, destName);

            // Compression runs asynchronously. On success the callback receives the output path;
            // on failure it is invoked with no arguments, so JavaScript sees no result.
            VideoCompress.compressVideoLow(videoPath, destPath, new VideoCompress.CompressListener() {
                @Override
                public void onStart() {
                }
                @Override
                public void onSuccess() {
                    try {
                        cb.invoke(destPath);
                    } catch (Exception e) {
                        return;
                    }
                }
                @Override
                public void onFail() {
                    FLog.e("CommModule", "onFail");
                    cb.invoke();
                }
                @Override
                public void onProgress(float percent) {
                }
            });
        } catch (Exception e) {
            cb.invoke(e.getMessage());
        }
    }

    /**
     * 获取总缓存大小
     *
     */
    @ReactMethod
    public void getTotalCacheSize(Callback cb) {
        // Returns the total size as computed by CleanDataUtils. requireNonNull throws at once if
        // the context were null instead of failing inside the helper.
        cb.invoke(CleanDataUtils.getTotalCacheSize(Objects.requireNonNull(mContext)));
    }



    /**
     * 清除缓存
     */
    @ReactMethod
    public void clearAllCache() {
        CleanDataUtils.clearAllCache(Objects.requireNonNull(mContext));
    }

    /**
     * 清除webView缓存
     */
    @ReactMethod
    public void clearWebCache() {
        CleanDataUtils.clearWebCache(Objects.requireNonNull(mContext));

    }

    @ReactMethod
    public void cleaCache() {
        // A separate entry point from clearAllCache; each one delegates to its own CleanDataUtils
        // method.
        CleanDataUtils.cleaCache(Objects.requireNonNull(mContext));

    }


    @ReactMethod
    public void hideLuanch() {
        // Posts a "hideLuanch" RNEvent on RxBus for whichever native subscriber handles that name.
        RNEvent event = new RNEvent("hideLuanch");
        RxBus.getInstance().post(event);
    }

    /**
     * 暂停视频播放
     */
    @ReactMethod
    public void releaseVideoPlayer() {
        // Only pauses the shared player instance; the player is not released.
        FilmPlayerManager.instance().pause();
    }

    @ReactMethod
    public void setVideoCache(ReadableMap obj) {
        boolean isVertical = false;
        double ratio = 1.0;

        try {

            if (obj.hasKey("ratio")) {
                ratio = obj.getDouble("ratio");

                if (ratio > 1.0) {
                    isVertical = true;
                }
            }

            FLog.w("com_welravia_media", "isVertical=" + isVertical);

            VideoCacheManager.getInstance().setVideoCache(isVertical, ratio);
        } catch (Exception e) {

        }
    }


    /**
     *  深色文字
     */
    @ReactMethod
    public void  statusBarTiTledark(){
        final Activity activity = getCurrentActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT) {

                    // 深色文字
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        });
    }


    /**
     *  浅色文字
     */
    @ReactMethod
    public void  statusBarTiTleLight(){
        final Activity activity = getCurrentActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT) {

                    //浅色文字
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        });
    }


    /**
     * React Native 调用 Native，被调用的Native方法，
     * 必须加上@ReactMethod注解，结果通过Callback返回
     */
    @ReactMethod
    public void rnCallNativeFromCallback(String msg, Callback callback) {
        // Echoes the input with a prefix, for example "hi" becomes "处理结果：hi".
        String backMsg = "处理结果：" + msg;
        callback.invoke(backMsg);
    }

    /**
     * 通过 Promise 返回结果
     */
    @ReactMethod
    public void rnCallNativeFromPromise(String msg, Promise promise) {
        promise.resolve("处理结果：" + msg);
    }

    // 跳转到ReactRouteActivity
    @ReactMethod
    public void openRoute(ReadableMap obj){
        try {
            // Both routeName and routeParams are required; if either is missing, the method
            // returns without opening anything.
            if (!obj.hasKey("routeName") ) {
                return;
            }

            if (!obj.hasKey("routeParams") ) {
                return;
            }
            String routeName = obj.getString("routeName");
            String routeParams = obj.getString("routeParams");

            Intent intent = new Intent(getCurrentActivity(), ReactRouteActivity.class);
            // With CLEAR_TOP, an existing ReactRouteActivity in the task is reused and the
            // activities above it are closed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle mBundle = new Bundle();
            mBundle.putString("routeName", routeName);
            mBundle.putString("routeParams", routeParams);

            // The route name and params travel inside a nested Bundle under the "Bundle" extra, so
            // the receiver must unwrap that key.
            intent.putExtra("Bundle", mBundle);
            getCurrentActivity().startActivity(intent);
        } catch (Exception e) {
            return;
        }

    }

    @ReactMethod
    public void sendEvent(ReadableMap params) {
        try {
            if (!params.hasKey("routeName")) {
                return;
            }

            // Posts an RNEvent named after routeName on RxBus. A map without routeName posts
            // nothing.
            String routeName = params.getString("routeName");
            RNEvent event = new RNEvent(routeName);
            RxBus.getInstance().post(event);
        } catch (Exception e) {
            return;
        }
    }

    @ReactMethod
    public void finishActive() {
        try {
            // Finishes the activity held in the static ReactRouteActivity.instance. When it is
            // null, the exception is swallowed and the call has no effect.
            ReactRouteActivity.instance.finish();
        } catch (Exception e) {

        }
    }

    /**
     * RN获取原生数据后可以通过 constants 中的 value 进行赋值或者直接通过 NativeModules 传值
     */
    @Nullable
    @Override
    public Map<String, Object> getConstants() {

        // Each share flag is the string "true" only when neither its id nor its key equals "x" or
        // "X". For example, a QQ id of "X" makes QQShare "false". The values are strings, not
        // booleans.
        Map<String, Object> constants = new HashMap<>();
        String QQShare = "false";
        if (!"x".equals(ReactManager.getInstance().getQqId()) && !"X".equals(ReactManager.getInstance().getQqId())
                && !"x".equals(ReactManager.getInstance().getQqKey()) && !"X".equals(ReactManager.getInstance().getQqKey())) {
            QQShare = "true";
        }

        String WxShare = "false";
        if (!"x".equals(ReactManager.getInstance().getWxId()) && !"X".equals(ReactManager.getInstance().getWxId())
                && !"x".equals(ReactManager.getInstance().getWxKey()) && !"X".equals(ReactManager.getInstance().getWxKey())) {
            WxShare = "true";
        }

        String WbShare = "false";
        if (!"x".equals(ReactManager.getInstance().getWbId()) && !"X".equals(ReactManager.getInstance().getWbId())
                && !"x".equals(ReactManager.getInstance().getWbKey()) && !"X".equals(ReactManager.getInstance().getWbKey())) {
            WbShare = "true";
        }

        constants.put("QQShare", QQShare);
        constants.put("WxShare", WxShare);
        constants.put("WbShare", WbShare);

        return constants;
    }
}
