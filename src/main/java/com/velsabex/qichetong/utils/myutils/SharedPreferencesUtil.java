/*
 * Wraps one private SharedPreferences file with typed save and load helpers for the login session,
 * profile fields, default city, tokens and assorted on/off flags. Nearly every named accessor goes
 * through saveData or getData. Those two pick the typed Editor put or getter from the runtime
 * class of the value or default, so a key must be read back with a default of the same type it was
 * written with. Overloads without a Context use the application instance from BaseApplication.
 * Each write commits at once, and clear wipes the whole file and then broadcasts a login-status
 * change.
 */
package com.velsabex.qichetong.utils.myutils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.mapapi.model.LatLng;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.ConstantQuantity;
import com.velsabex.qichetong.model.publicmodule.FederationTokenBean;
import com.velsabex.qichetong.model.publicmodule.WeatherInfoBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SharedPreferencesUtil {

    /**
     * Name of the single preferences file every method here opens; all keys share this one
     * namespace, so two helpers using the same key string read and overwrite the same entry.
     */
    private static String FILE_NAME = "userinfo";

    /**
     * Writes one value, choosing the put method from the simple class name of value: Integer,
     * Boolean, String, Float or Long. Any other type, such as Double, matches no branch, so
     * nothing is stored though commit still runs. A null value throws NullPointerException at
     * getClass, and a null context falls back to the application instance.
     */
    public static void saveData(Context context, String key, Object value) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        String type = value.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        if ("Integer".equals(type)) {
            edit.putInt(key, (Integer) value);
        } else if ("Boolean".equals(type)) {
            edit.putBoolean(key, (Boolean) value);
        } else if ("String".equals(type)) {
            edit.putString(key, (String) value);
        } else if ("Float".equals(type)) {
            edit.putFloat(key, (Float) value);
        } else if ("Long".equals(type)) {
            edit.putLong(key, (Long) value);
        }
        // commit writes synchronously on the calling thread, so a following getData already sees
        // the value; its boolean result is ignored.
        edit.commit();
    }

    /**
     * Same dispatch as the Context overload above, but always opens the file through the
     * application instance.
     */
    public static void saveData(String key, Object value) {
        Context context = BaseApplication.getInstance();
        String type = value.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        if ("Integer".equals(type)) {
            edit.putInt(key, (Integer) value);
        } else if ("Boolean".equals(type)) {
            edit.putBoolean(key, (Boolean) value);
        } else if ("String".equals(type)) {
            edit.putString(key, (String) value);
        } else if ("Float".equals(type)) {
            edit.putFloat(key, (Float) value);
        } else if ("Long".equals(type)) {
            edit.putLong(key, (Long) value);
        }
        edit.commit();
    }

    /**
     * Reads a key with the getter that matches defValue's class, so defValue fixes both the
     * fallback and the expected stored type. If the key holds another type, the SharedPreferences
     * getter throws ClassCastException; for example, a Boolean stored under a key read with
     * default "" fails. A null defValue throws at getClass.
     */
    public static Object getData(Context context, String key, Object defValue) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        String type = defValue.getClass().getSimpleName();
        // Stays null when defValue is none of the five handled types, so callers that then call
        // toString would throw.
        Object res = null;
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if ("Integer".equals(type)) {
            res = sp.getInt(key, (Integer) defValue);
        } else if ("Boolean".equals(type)) {
            res = sp.getBoolean(key, (Boolean) defValue);
        } else if ("String".equals(type)) {
            res = sp.getString(key, (String) defValue);
        } else if ("Float".equals(type)) {
            res = sp.getFloat(key, (Float) defValue);
        } else if ("Long".equals(type)) {
            res = sp.getLong(key, (Long) defValue);
        }

        return res;
    }

    /**
     * Context-free twin of the read above; it always uses the application instance.
     */
    public static Object getData(String key, Object defValue) {
        Context context = BaseApplication.getInstance();
        String type = defValue.getClass().getSimpleName();
        Object res = null;
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if ("Integer".equals(type)) {
            res = sp.getInt(key, (Integer) defValue);
        } else if ("Boolean".equals(type)) {
            res = sp.getBoolean(key, (Boolean) defValue);
        } else if ("String".equals(type)) {
            res = sp.getString(key, (String) defValue);
        } else if ("Float".equals(type)) {
            res = sp.getFloat(key, (Float) defValue);
        } else if ("Long".equals(type)) {
            res = sp.getLong(key, (Long) defValue);
        }

        return res;
    }

    /**
     * Removes every key in the file, the login token and profile included, not only session data.
     */
    public static void clear() {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();

        // The broadcast is sent after the commit, so local receivers for the login_status_changed
        // action already see the emptied preferences.
        Intent intent = new Intent(BaseApplication.getInstance().getString(R.string.login_status_changed));
        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
    }

    /**
     * Appends 市 only when the name does not contain it anywhere, so a name X becomes X市 while X市
     * is kept. The coordinates are stored as decimal strings, and Double.parseDouble in
     * getDefaulCity reads them back exactly.
     */
    public static void saveDefaulCity(CityBean cityBean) {
        String defaulCity = cityBean.getName().indexOf("市") == -1 ? cityBean.getName() + "市" : cityBean.getName();

        saveData("defaulCity", String.valueOf(defaulCity));
        saveData("defaulLat", String.valueOf(cityBean.getLatLng().latitude));
        saveData("defaulLng", String.valueOf(cityBean.getLatLng().longitude));
    }

    /**
     * The context argument is not used; this only delegates to the no-argument version.
     */
    public static CityBean getDefaulCity(Context context) {
        return getDefaulCity();
    }

    /**
     * Rebuilds a CityBean from three keys and falls back to 沈阳市 and the ConstantQuantity
     * coordinates when nothing has been saved. The coordinates are parsed with Double.parseDouble,
     * so a non-numeric string under defaulLat or defaulLng throws NumberFormatException.
     */
    public static CityBean getDefaulCity() {
        CityBean city = new CityBean();
        city.setName(getData("defaulCity", "沈阳市").toString());
        city.setLatLng(
                new LatLng(
                        Double.parseDouble(getData("defaulLat", String.valueOf(ConstantQuantity.mLantitude)).toString()),
                        Double.parseDouble(getData("defaulLng", String.valueOf(ConstantQuantity.mLongitude)).toString())
                )
        );
        return city;
    }

    /**
     * Parses the JSON string stored under defaultCar through MyJsonUtils.getMemberCar. When the
     * key is unset, the empty default makes the JSONObject constructor throw JSONException. That
     * exception is caught, so the caller gets the freshly constructed empty bean rather than null.
     */
    public static MemberCarBean getDefaultCarData(Context context) {
        MemberCarBean bean = new MemberCarBean();
        try {
            bean = MyJsonUtils.getMemberCar(new JSONObject((String) getData(context, "defaultCar", "")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Deletes one key. Unlike saveData and getData there is no fallback for a null context, so the
     * caller must pass a non-null one.
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.remove(key);
        edit.commit();
    }


    /**
     * The context parameter is ignored; all four fields are read through the application instance,
     * and any field never saved comes back as an empty string.
     */
    public static FederationTokenBean getFederationToken(Context context) {
        FederationTokenBean federationToken = new FederationTokenBean();
        federationToken.setAccessKeyId((String) getData(BaseApplication.getInstance(), "AccessKeyId", ""));
        federationToken.setAccessKeySecret((String) getData(BaseApplication.getInstance(), "AccessKeySecret", ""));
        federationToken.setExpiration((String) getData(BaseApplication.getInstance(), "Expiration", ""));
        federationToken.setSecurityToken((String) getData(BaseApplication.getInstance(), "SecurityToken", ""));
        return federationToken;
    }

    /**
     * Copies the four credential fields from the response JSON into separate keys. optString
     * yields an empty string for an absent field, so that field's earlier value is overwritten
     * with empty. Each saveData commits on its own, so the four writes are not one atomic update.
     */
    public static void saveFederationToken(Context context, JSONObject dataJson) {
        saveData(context, "AccessKeyId", dataJson.optString("AccessKeyId"));
        saveData(context, "AccessKeySecret", dataJson.optString("AccessKeySecret"));
        saveData(context, "Expiration", dataJson.optString("Expiration"));
        saveData(context, "SecurityToken", dataJson.optString("SecurityToken"));
    }

    public static String getMemberID(Context context) {

        return getData(context, "userMemberCardCode", "").toString();
    }

    public static void saveMemberID(Context context, String userMemberCardCode) {
        saveData(context, "userMemberCardCode", userMemberCardCode);
    }

    public static String getMemberQRCode(Context context) {

        return getData(context, "userScanCode", "").toString();
    }

    public static void saveMemberQRCode(Context context, String userScanCode) {
        saveData(context, "userScanCode", userScanCode);
    }

    /**
     * True only when the stored value is exactly the string 1; an unset key reads as empty and
     * gives false.
     */
    public static boolean isVerfiy(Context context) {

        return "1".equals(getData(context, "isVerfiy", "").toString());
    }

    public static void saveVerfiy(Context context, String passwordType) {
        saveData(context, "isVerfiy", passwordType);
    }

    public static String getAppName(Context context) {

        return getData(context, "appName", "").toString();
    }

    public static void saveAppName(Context context, String appName) {
        saveData(context, "appName", appName);
    }

    public static String getTrueName(Context context) {

        return getData(context, "truename", "").toString();
    }

    public static void saveTrueName(Context context, String truename) {
        saveData(context, "truename", truename);
    }


    public static void saveRecommendGoodsProjectId(Context context, String recommendGoodsProjectId) {
        saveData(context, "recommendGoodsProjectId", recommendGoodsProjectId);
    }

    public static String getRecommendGoodsProjectId(Context context) {
        return getData(context, "recommendGoodsProjectId", "").toString();
    }


    public static String getRecommendId(Context context) {
        return getData(context, "recommender", "").toString();
    }

    /**
     * Reads the same recommender key as the Context overload above.
     */
    public static String getRecommendId() {

        return getData("recommender", "").toString();
    }

    public static void saveRecommendId(Context context, String recommender) {
        saveData(context, "recommender", recommender);
    }

    public static String getShareType(Context context) {
        return getData(context, "shareType", "").toString();
    }

    public static void saveShareType(Context context, String shareType) {
        saveData(context, "shareType", shareType);
    }


    /**
     * Returns the three channel values in fixed order main, second, third; unset ones are empty
     * strings, so the array always has length three.
     */
    public static String[] getChannelSources() {
        String mainChannelSource = getData("mainChannelSource", "").toString();
        String secondChannelSource = getData("secondChannelSource", "").toString();
        String thirdChannelSource = getData("thirdChannelSource", "").toString();
        String[] sources = {mainChannelSource, secondChannelSource, thirdChannelSource};
        return sources;
    }

    /**
     * Writes the three channel keys in three separate commits; the overload without a Context
     * below stores the same keys through the application instance.
     */
    public static void saveChannelSource(Context context, String mainSource, String secondChannelSource, String thirdChannelSource) {
        saveData(context, "mainChannelSource", mainSource);
        saveData(context, "secondChannelSource", secondChannelSource);
        saveData(context, "thirdChannelSource", thirdChannelSource);
    }

    public static void saveChannelSource(String mainSource, String secondChannelSource, String thirdChannelSource) {
        saveData("mainChannelSource", mainSource);
        saveData("secondChannelSource", secondChannelSource);
        saveData("thirdChannelSource", thirdChannelSource);
    }

    /**
     * The default here is 0, not empty, so the method returns true both when 0 was saved and when
     * the key was never written; any other stored value gives false.
     */
    public static boolean isShowShareRedPacket(Context context) {

        return "0".equals(getData(context, "isShowShareRedPacket", "0").toString());
    }

    public static void setShowShareRedPacket(Context context, String isShowShareRedPacket) {
        saveData(context, "isShowShareRedPacket", isShowShareRedPacket);
    }

    public static String getUserCode(Context context) {
        return getData(context, "userCode", "").toString();
    }

    public static void saveUserCode(Context context, String userCode) {
        saveData(context, "userCode", userCode);
    }

    /**
     * Reads the session token written by saveUserToken; it is an empty string before it is first
     * saved and after clear.
     */
    public static String getUserToken() {
        return getData("usertoken", "").toString();
    }


    public static void saveUserToken(Context context, String usertoken) {
        saveData(context, "usertoken", usertoken);
    }

    public static String getUserPhone(Context context) {
        return getData(context, "phone", "").toString();
    }

    public static String getUserPhone() {
        return getData("phone", "").toString();
    }

    public static void saveUserPhone(Context context, String phone) {
        saveData(context, "phone", phone);
    }

    public static void saveUserHeadUrl(Context context, String headUrl) {
        saveData(context, "head", headUrl);
    }


    public static String getUserHeadUrl() {
        return getData("head", "").toString();
    }


    public static String getUserName() {
        return getData("name", "").toString();
    }

    public static void saveUserName(Context context, String name) {
        saveData(context, "name", name);
    }


    public static String getUserSex() {
        return getData("sex", "").toString();
    }

    /**
     * Maps the incoming code to a stored label: 0 stores 男 and 1 stores 女. Any other code writes
     * nothing and leaves the previous value, and a null sex throws NullPointerException from the
     * string switch.
     */
    public static void saveUserSex(String sex) {
        switch (sex) {
            case "0":
                saveData("sex", "男");
                break;
            case "1":
                saveData("sex", "女");
                break;
        }
    }

    public static String getUserBirthday() {
        return getData("birthday", "").toString();
    }

    public static void saveUserBirthday(String birthday) {
        saveData("birthday", birthday);
    }


    public static String getUserArea() {
        return getData("area", "").toString();
    }

    public static void saveUserArea(String area) {
        saveData("area", area);
    }

    public static String getUserIntroduce(Context context) {
        return getData(context, "introduce", "").toString();
    }

    public static void saveUserIntroduce(Context context, String introduce) {
        saveData(context, "introduce", introduce);
    }

    public static boolean isBind(Context context) {

        return "1".equals(getData(context, "isBind", "").toString());
    }

    public static void saveBind(Context context, String isbind) {
        saveData(context, "isBind", isbind);
    }

    public static String getUserTag(Context context) {
        return getData(context, "membertype", "").toString();
    }

    public static void saveUserTag(Context context, String tag) {
        saveData(context, "membertype", tag);
    }

    public static String getUserLogicId(Context context) {
        return getData(context, "logicid", "").toString();
    }

    public static String getUserLogicId() {

        return getData("logicid", "").toString();
    }

    public static void saveUserLogicId(Context context, String userid) {
        saveData(context, "logicid", userid);
    }

    /**
     * Passes the stored JSON string, or an empty one if never saved, to
     * MyJsonUtils.getWeatherInfo, whose handling of empty input decides the result.
     */
    public static WeatherInfoBean getWeatherInfo(Context context) {
        String sweatherInfo = getData(context, "weatherInfo", "").toString();
        return MyJsonUtils.getWeatherInfo(sweatherInfo);
    }

    public static void saveWeatherInfo(Context context, String sweatherInfo) {
        saveData(context, "weatherInfo", sweatherInfo);
    }

    public static String getMemberErpKey(Context context) {
        return getData(context, "member_erpkey", "").toString();
    }

    public static String getMemberErpKey() {

        return getData("member_erpkey", "").toString();
    }

    public static void saveMemberErpKey(String member_erpkey) {
        saveData("member_erpkey", member_erpkey);
    }

    public static void saveUserSig(String userSig) {
        saveData("userSig", userSig);
    }

    public static String getUserSig() {
        return getData("userSig", "").toString();
    }

    public static void saveIMUserId(String userId) {
        saveData("userId", userId);
    }

    public static String getIMUserId() {
        return getData("userId", "").toString();
    }

    public static void saveNewCarTag(String isNewCar) {
        saveData("newCarTag", isNewCar);
    }

    public static String getNewCarTag() {
        return getData("newCarTag", "").toString();
    }

    public static void saveHidePacketHelpPicTag(String showPicStatus) {
        saveData("isHidePacketHelpPicTag", showPicStatus);
    }

    /**
     * Compares the raw Object from getData with 1 without toString; this works because a String
     * default makes getData return a String.
     */
    public static boolean isHidePacketHelpPicTag() {
        return "1".equals(getData("isHidePacketHelpPicTag", ""));
    }

    /**
     * This method and getReadUserAgreementPrompt both read the key written by
     * saveReadUserAgreementPrompt, one as a flag that is true only for 1, the other as the raw
     * string.
     */
    public static boolean isReadUserAgreementPrompt() {
        return "1".equals(getData("isReadUserAgreementPrompt", ""));
    }

    public static void saveReadUserAgreementPrompt(String isRead) {
        saveData("isReadUserAgreementPrompt", isRead);
    }

    public static String getReadUserAgreementPrompt() {
        return getData("isReadUserAgreementPrompt", "").toString();
    }

    public static void saveRecommenderMap(String recommenderMap) {
        saveData("RecommenderMap", recommenderMap);
    }

    public static String getRecommenderMap() {
        return getData("RecommenderMap", "").toString();
    }


    /**
     * Stored as a Boolean, so it must be read back with a boolean default. The casts in the flag
     * getters below unbox the Object from getData and rely on each key never holding another type.
     */
    public static void saveYinDaoBoolean(Boolean booleanType) {
        saveData("YinDaoBoolean", booleanType);
    }

    public static boolean getYinDaoBoolean() {
        return (boolean) getData("YinDaoBoolean", false);
    }

    public static void saveYinDaoType(int type) {
        saveData("YinDaoType", type);
    }

    /**
     * Returns 0 when no type has been saved.
     */
    public static int getYinDaoType() {
        return (int) getData("YinDaoType", 0);
    }

    public static void saveLocationType(boolean booleanType) {
        saveData("locationType", booleanType);
    }

    public static boolean getLocationType() {
        return (boolean) getData("locationType", false);
    }

    public static void saveVipType(boolean booleanType) {
        saveData("vipType", booleanType);
    }

    public static boolean getVipType() {
        return (boolean) getData("vipType", false);
    }

    public static void saveIdNumber(String booleanType) {
        saveData("idCard", booleanType);
    }

    public static String getIdNumber() {
        return getData("idCard", "").toString();
    }

    public static void saveReturnCarType(boolean booleanType) {
        saveData("returnCarType", booleanType);
    }

    public static boolean getReturnCarType() {
        return (boolean) getData("returnCarType", false);
    }

    public static void saveMoveCarReturnType(boolean booleanType) {
        saveData("moveCarReturnType", booleanType);
    }

    public static boolean getMoveCarReturnType() {
        return (boolean) getData("moveCarReturnType", false);
    }

    public static void setHomeVideoType(boolean homeVideoType) {
        saveData("homeVideoType", homeVideoType);
    }

    public static boolean getHomeVideoType() {
        return (boolean) getData("homeVideoType", false);
    }

    public static void setUMLinkType(boolean linkType) {
        saveData("UMLinkType", linkType);
    }

    public static boolean getUMLinkType() {
        return (boolean) getData("UMLinkType", false);
    }

    public static void setUMLinkDistributeCode(String distributeCode) {
        saveData("distributeCode", distributeCode);
    }

    public static String getUMLinkDistributeCode() {
        return getData("distributeCode", "").toString();
    }

    public static void setIsSetPayPwd(String isPwd) {
        saveData("isSetPayPwd", isPwd);
    }

    public static String getIsSetPayPwd() {
        return getData("isSetPayPwd", "").toString();
    }

    public static void setDefaultDeliveryAddress(String address) {
        saveData("defaultDeliveryAddress", address);
    }

    public static String getDefaultDeliveryAddress() {
        return getData("defaultDeliveryAddress", "").toString();
    }

    /**
     * Writes the long directly instead of through saveData; the effect is the same, one putLong
     * followed by a synchronous commit.
     */
    public static void setUMLinkTimeMillis(long mills) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();

        edit.putLong("umTimeMillis", mills);

        edit.commit();
    }

    /**
     * A result of 0 means no timestamp has been stored, since 0L is the default.
     */
    public static long getUMLinkTimeMillis() {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getLong("umTimeMillis", 0L);
    }

    public static void setUMLinkCarH5(boolean type) {
        saveData("UMLinkCarH5", type);
    }

    public static boolean getUMLinkCarH5() {
        return (boolean) getData("UMLinkCarH5", false);
    }

    /**
     * 保存satoken
     *
     * @param satoken
     */
    public static void saveSatoken(String satoken) {
        // Goes through saveData, so a null satoken throws NullPointerException at getClass rather
        // than clearing the key.
        saveData("satoken",satoken);
    }

    public static String getSatoken() {
        return getData("satoken","").toString();
    }
}
