/*
 * Offers navigation to a point through whichever of three map apps is installed. showMapList
 * checks each package and lists the ones it finds in a dialog. When the user picks one, openMap
 * builds that app's route URI and starts it with an explicit package. Input coordinates are
 * bd09ll; apps other than PN_BAIDU_MAP receive them converted by bd09ToGcj02 first.
 */
package com.velsabex.qichetong.utils.myutils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.velsabex.qichetong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择手机上已安装的地图应用进行导航
 */
public class MapUtil {

    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    public static final String PN_GAODE_MAP = "com.autonavi.minimap";

    public static final String PN_TENCENT_MAP = "com.tencent.map";

    /**
     * 弹出已安装地图应用的列表，选择后导航到终点
     *
     * @param lat  终点纬度（百度坐标bd09ll）
     * @param lng  终点经度（百度坐标bd09ll）
     * @param name 终点名称
     */
    public static void showMapList(final Context context, final double lat, final double lng, final String name) {
        // packages and names are filled in step, so a dialog index picks the matching package. The
        // list order follows the order of the checks below.
        final List<String> packages = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (isInstalled(context, PN_BAIDU_MAP)) {
            packages.add(PN_BAIDU_MAP);
            names.add("百度地图");
        }
        if (isInstalled(context, PN_GAODE_MAP)) {
            packages.add(PN_GAODE_MAP);
            names.add("高德地图");
        }
        if (isInstalled(context, PN_TENCENT_MAP)) {
            packages.add(PN_TENCENT_MAP);
            names.add("腾讯地图");
        }
        // With no app installed, no dialog opens; only a toast is shown.
        if (packages.isEmpty()) {
            ToastUtils.showToast("手机未安装地图APP，无法导航");
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("选择地图")
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openMap(context, packages.get(which), lat, lng, name);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static void openMap(Context context, String packageName, double lat, double lng, String name) {
        // The name is percent-encoded so characters such as space, | or & cannot break the query;
        // a null name becomes empty.
        String dname = name == null ? "" : Uri.encode(name);
        String uri;
        if (PN_BAIDU_MAP.equals(packageName)) {
            // Coordinates are passed unchanged with coord_type=bd09ll, latitude before longitude.
            uri = "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + dname
                    + "&coord_type=bd09ll&mode=driving&src=" + context.getPackageName();
        } else {
            // 高德、腾讯地图使用国测局坐标gcj02
            double[] gcj = bd09ToGcj02(lat, lng);
            if (PN_GAODE_MAP.equals(packageName)) {
                uri = "androidamap://route?sourceApplication=" + context.getPackageName()
                        + "&dlat=" + gcj[0] + "&dlon=" + gcj[1] + "&dname=" + dname + "&dev=0&t=0";
            } else {
                uri = "qqmap://map/routeplan?type=drive&to=" + dname + "&tocoord=" + gcj[0] + "," + gcj[1]
                        + "&referer=" + context.getPackageName();
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage sends the intent to the chosen app rather than to any handler of the scheme.
        intent.setPackage(packageName);
        // NEW_TASK lets startActivity work when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a missing package, which is what the
            // check relies on; flags 0 requests no extra data.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 百度坐标bd09ll转国测局坐标gcj02
     *
     * @return {纬度, 经度}
     */
    private static double[] bd09ToGcj02(double lat, double lng) {
        // Removes the bd09 offsets, recomputes the polar radius z and angle theta with small sine
        // and cosine corrections, then converts back. The result is {z·sin θ, z·cos θ}, latitude
        // first, which is why openMap reads gcj[0] as latitude.
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
