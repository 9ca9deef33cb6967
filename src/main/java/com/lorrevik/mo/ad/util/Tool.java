/*
 * Static helpers for the ad code, grouped around dates and times, random values, unit conversion,
 * device and screen data, stored ints, and files. The class keeps no state of its own. Several
 * methods read resources through App.getContext(), so the application must be created before they
 * are called.
 */
package com.lorrevik.mo.ad.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.lorrevik.mo.ad.application.App;

import java.io.File;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public class Tool {


    /**
     * Ad----日期
     **/
    public static boolean isDatePass(){

        // Parses Constants.YMD as day/month/year at midnight in the default time zone. Returns
        // true only once the current time is strictly after that instant; the Log lines record the
        // show or hide decision.
        String time = Constants.YMD;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date strDate = null;
        try {
            strDate = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (new Date().after(strDate)) {
            Log.e("debug","显示");
            return  true;
        }else{
            Log.e("debug","不显示");
            return  false;
        }
    }



    /**
     * Formats milliseconds as mm:ss with rounded seconds, e.g. 125600 ms gives 2 min and 5.6 s, so
     * "02:06"; 59600 ms rounds up into the next minute, "01:00".
     */
    public static String generateTime(long position) {
        long seconds = Math.round((float) position / 1000);
        long minutes = seconds / 60;
        long remainingSeconds = seconds % 60;

        /**
         * 动态初始化一个长度为0的StringBuilder
         */
        StringBuilder timeBuffer = new StringBuilder();
        // Minutes are padded only below 10, and there is no hour field, so 6000000 ms prints as
        // "100:00".
        if (minutes < 10)
            timeBuffer.append("0");
        timeBuffer.append(minutes).append(":");
        if (remainingSeconds < 10)
            timeBuffer.append("0");
        timeBuffer.append(remainingSeconds);
        return timeBuffer.toString();
    }

    /**
     * 从min-max随机生成一个数字
     *
     * @param min
     * @param max
     * @return
     */
    public static int getRandomNum(int min, int max) {
        Random random = new Random();
        // Uniform from min to max, both included; max must not be below min.
        return (random.nextInt(max - min + 1) + min);
    }

    /**
     * 获取Manifest的文件内部版本名
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        // Returns null when the package is not found.
        String versionName = null;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static int getAdRandom(){

        // Returns 1 or 0 with roughly even odds; a value of exactly 0.5 gives 0.
        return (Math.random() > 0.5) ? 1: 0;
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest; for example, 100 px at
        // density 3.0 gives 33.83, which becomes 33.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding as px2dip; for example, 10 dp at density 2.75 gives 28.0, which becomes
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }


    public static int getShareValue(String key){
        // Passes 0 as the default for a key that has not been stored.
        return SharedPreUtils.getInstance().getInt(key,0);
    }

    public static void setShareValue(String key,int value){
        SharedPreUtils.getInstance().putInt(key,value);
    }


    @SuppressLint("MissingPermission")
    public static String getIMEI(Context mContext) {
        String imei = "";
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns an empty string both when READ_PHONE_STATE is not granted and when the device ID
        // is null or empty, so callers never receive null.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return imei;
        }
        imei = tm.getDeviceId();
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        return "";
    }
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }




    public static int getStatusBarHeight() {
        Resources res = App.getContext().getResources();
        // Looks up the platform status bar dimension by name; getIdentifier returns 0 when the
        // name is not found.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        return res.getDimensionPixelSize(resourceId);
    }

    public static int getNavigationBarHeight() {
        Resources res = App.getContext().getResources();
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = 0;
        // Reports 0 when the dimension is missing or when hasNavigationBar says there is no bar.
        if (resourceId > 0 && hasNavigationBar()) {
            height = res.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    private static boolean hasNavigationBar() {
        Resources res = App.getContext().getResources();
        // Starts from the platform config flag, which is false if absent. The qemu.hw.mainkeys
        // property then overrides it: "1" forces no bar, "0" forces a bar, and any other value
        // keeps the flag.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNav = false;
        if (id > 0) {
            hasNav = res.getBoolean(id);
        }
        try {
            // check override flag
            @SuppressLint("PrivateApi") Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNav = false;
            } else if ("0".equals(navBarOverride)) {
                hasNav = true;
            }
        } catch (Exception e) {

        }
        return hasNav;
    }



    public static DisplayMetrics getDisplayMetrics() {
        Resources res = App.getContext().getResources();
        return res.getDisplayMetrics();
    }



    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String getMonth() {
        // Calendar months start at 0, so 1 is added. Single digits gain a leading zero, so March
        // gives "03".
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;

        String mon = String.valueOf(month);
        if (mon.length() == 1) {
            mon = "0" + mon;
        }
        return mon;
    }

    public static String getDay() {

        String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        if (day.length() == 1) {
            day = "0" + day;
        }
        return day;
    }


    public static String getCurrentDate() {
        int year = getYear();
        String month = getMonth();
        String day = getDay();
        // Joins the parts as yyyy-MM-dd; each part reads its own Calendar instance.
        return year + "-" + month + "-" + day;
    }


    public static String getTime(long mss) {
        // Formatting in GMT makes the epoch-based value read as elapsed time. Minutes wrap every
        // hour, so 3725000 ms (62 min 5 s) gives "02:05".
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.CHINA);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(new Date(mss));
    }


    /**
     * @param path:例如   File.separator + "aaa" + File.separator + "bbb"
     */
    public static List<File> getAllFiles(String path, String filter) {
        // Recurses into subdirectories and keeps only files whose names end with filter. A missing
        // or unlistable root yields an empty list.
        List<File> list = new ArrayList<>();
        File root = new File(path);
        if (!root.exists()) {
            return list;
        }

        File[] files = root.listFiles();
        if (files == null) {
            return list;
        }
        List<File> ls = new ArrayList<>();
        for (File file : files) {
            if (file.isFile() && file.getName().endsWith(filter)) {
                ls.add(file);
            } else if (file.isDirectory()) {
                ls.addAll(getAllFiles(file.getAbsolutePath(), filter));
            }
        }
        return ls;
    }



    /**
     * Lists only direct children, files and directories alike, without recursing or filtering.
     */
    public static List<File> getAllFiles(String path) {
        List<File> list = new ArrayList<>();
        File root = new File(path);
        if (!root.exists()) {
            return list;
        }
        File[] files = root.listFiles();
        if (files == null) {
            return list;
        }
        List<File> ls = new ArrayList<>();
        for (File file : files) {
            ls.add(file);
        }
        return ls;
    }


    public static void deleteFiles(String name ){
        // Targets a single entry under ChangeV on external storage. File.delete does not remove a
        // non-empty directory, and its result is ignored.
        File delePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ChangeV/"+name);
        if(delePath.exists()){
            delePath.delete();
        }
    }


}
