package hs.common;

import android.webkit.ValueCallback;

import hs.Global;
import hs.utils.HttpRequest;
import hs.utils.LogUtils;
import hs.utils.StringUtil;
import hs.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteData
{
    private static ArrayList<String> cityList = new ArrayList<>();

    public static void get(final ValueCallback onResult)
    {
        String url = String.format("https://gamesdata.studio.example:8443/games/config/%s/%s", Global.GID, Global.G_VERSION);
        LogUtils.d("配置地址：", url);

        HttpRequest.send(url, new ValueCallback<JSONObject>()
        {
            @Override
            public void onReceiveValue(JSONObject result)
            {
                if (result == null)
                {
                    if (onResult != null)
                        onResult.onReceiveValue(null);
                    return;
                }

                LogUtils.d("配置：", result.toString());

                try
                {
                    if (result.has("adunit_banner")) Global.AD_BANNER_ID = StringUtil.toArray(StringUtil.trimAll(result.getString("adunit_banner")));
                    if (result.has("adunit_native_banner")) Global.AD_NATIVE_BANNER_ID = StringUtil.toArray(StringUtil.trimAll(result.getString("adunit_native_banner")));
                    if (result.has("adunit_intestital")) Global.AD_INTER_ID = StringUtil.toArray(StringUtil.trimAll(result.getString("adunit_intestital")));
                    if (result.has("adunit_native_intestital")) Global.AD_NATIVE_INTER_ID = StringUtil.toArray(StringUtil.trimAll(result.getString("adunit_native_intestital")));
                    if (result.has("adunit_inter_video")) Global.AD_INTER_VIDEO_ID = StringUtil.toArray(StringUtil.trimAll(result.getString("adunit_inter_video")));
                    if (result.has("adunit_video")) Global.AD_VIDEO_ID = StringUtil.toArray(StringUtil.trimAll(result.getString("adunit_video")));
                    if (result.has("adunit_native")) Global.AD_NATIVE_INNER_ID = StringUtil.toArray(StringUtil.trimAll(result.getString("adunit_native")));
                    if (result.has("adunit_native_icon")) Global.AD_NATIVE_ICON_ID = StringUtil.toArray(StringUtil.trimAll(result.getString("adunit_native_icon")));
                    if (result.has("adunit_splash")) Global.AD_SPLASH_ID = StringUtil.toArray(StringUtil.trimAll(result.getString("adunit_splash")));

                    if (result.has("city_list")) cityList = StringUtil.toArray(StringUtil.trimAll(result.getString("city_list")));
                    if (result.has("show_authorize")) Global.NEED_LOGIN = result.getInt("show_authorize") == 1;
                    if (result.has("is_shen_he")) Global.IS_SHEN_HE = result.getInt("is_shen_he") == 1;
                    if (result.has("intetick")) Global.INTE_TICK = result.getInt("intetick");
                    if (result.has("of_oppo_sleep")) Global.OF_OPPO_SLEEP = result.getInt("of_oppo_sleep");
                    if (result.has("can_show_banner")) Global.CAN_SHOW_BANNER = result.getInt("can_show_banner") == 1;
                    if (result.has("WZwc")) Global.WZWC = result.getInt("WZwc");
                    if (result.has("of_oppo_cp_time")) Global.OF_OPPO_CP_TIME = result.getInt("of_oppo_cp_time");
                    if (result.has("show_splash_cd")) Global.SHOW_SPLASH_CD = result.getInt("show_splash_cd");
                    if (result.has("show_splash_rto")) Global.SHOW_SPLASH_RTO = result.getInt("show_splash_rto");
                    if (result.has("banner_update_time")) Global.BANNER_UPDATE_TIME = result.getInt("banner_update_time");
                    if (result.has("logout_show_inter_video_rto")) Global.LOGOUT_SHOW_INTER_VIDEO_RTO =  result.getInt("logout_show_inter_video_rto");
                    if (result.has("logout_show_inter_video_cd")) Global.LOGOUT_SHOW_INTER_VIDEO_CD = result.getInt("logout_show_inter_video_cd");
                    if (result.has("click_native_time")) Global.CLICK_NATIVE_TIME = result.getInt("click_native_time");

                    if (result.has("iaa_click_native_time"))
                    {
                        ArrayList<String> styles = StringUtil.toArray(StringUtil.trimAll(result.getString("iaa_click_native_time")));
                        if (!styles.isEmpty())
                        {
                            Global.IAA_CLICK_NATIVE_TIME = new int[styles.size()][3];
                            for (int i=0; i<styles.size(); i++)
                            {
                                ArrayList<String> arr = StringUtil.toArray(styles.get(i), ",");

                                for (int j=0; j<arr.size(); j++)
                                    Global.IAA_CLICK_NATIVE_TIME[i][j] = Integer.parseInt(arr.get(j));
                            }
                        }
                    }

                    if (result.has("iaa_request_native_ad_time"))
                    {
                        ArrayList<String> styles = StringUtil.toArray(StringUtil.trimAll(result.getString("iaa_request_native_ad_time")));
                        if (!styles.isEmpty())
                        {
                            Global.IAA_REQUEST_NATIVE_AD_TIME = new int[styles.size()][3];
                            for (int i=0; i<styles.size(); i++)
                            {
                                ArrayList<String> arr = StringUtil.toArray(styles.get(i), ",");

                                for (int j=0; j<arr.size(); j++)
                                    Global.IAA_REQUEST_NATIVE_AD_TIME[i][j] = Integer.parseInt(arr.get(j));
                            }
                        }
                    }

                    if (result.has("ad_native_templet_id")) Global.AD_NATIVE_TEMPLET_ID = StringUtil.toArray(StringUtil.trimAll(result.getString("ad_native_templet_id")));

                    if (result.has("iaa_bg_click_time"))
                    {
                        ArrayList<String> styles = StringUtil.toArray(StringUtil.trimAll(result.getString("iaa_bg_click_time")));
                        if (!styles.isEmpty())
                        {
                            Global.IAA_BG_CLICK_TIME = new float[styles.size()][3];
                            for (int i=0; i<styles.size(); i++)
                            {
                                ArrayList<String> arr = StringUtil.toArray(styles.get(i), ",");

                                for (int j=0; j<arr.size(); j++)
                                    Global.IAA_BG_CLICK_TIME[i][j] = Float.parseFloat(arr.get(j));
                            }
                        }
                    }

                    if (result.has("report_ocpx")) Global.REPORT_OCPX =  result.getInt("report_ocpx") == 1;
                    if (result.has("ys_open")) Global.YS_OPEN = result.getInt("ys_open");

                    checkIP(onResult);

                }
                catch (JSONException e)
                {
                    LogUtils.e(e.getMessage());
                    if (onResult != null)
                        onResult.onReceiveValue(null);
                }
                catch (Exception e)
                {
                    LogUtils.e(e.getMessage());
                    if (onResult != null)
                        onResult.onReceiveValue(null);
                }
            }
        });
    }

    private static   void checkIP(final ValueCallback onResult)
    {
        String url = "https://gamesdata.studio.example:8443/games/config/ipAddress";
        HttpRequest.send("GET", url, new ValueCallback<JSONObject>()
        {
            @Override
            public void onReceiveValue(JSONObject result)
            {
                try
                {
                    if (result != null && result.has("status") && result.getInt("status") == 0 && result.has("data") && !result.isNull("data"))
                    {
                        JSONObject data = result.getJSONObject("data");

                        String city = data.has("city") ? data.getString("city") : "";
                        String province = data.has("region") ? data.getString("region") : "";

                        // 不在20点到8点时段内，或位于南京时，命中城市列表则屏蔽并开启登录
                        if (!Utils.inTimeSlot(20, 8) || city.contains("南京"))
                        {
                            for (String s : cityList)
                            {
                                if ((!city.isEmpty() && s.contains(city)) || (!province.isEmpty() && s.contains(province)))
                                {
                                    Global.IS_SHIELD_AREA = true;
                                    Global.NEED_LOGIN = true;
                                    break;
                                }
                            }
                        }
                    }

                    if (onResult != null)
                        onResult.onReceiveValue(null);
                }
                catch (JSONException e)
                {
                    LogUtils.e(e.getMessage());
                    if (onResult != null)
                        onResult.onReceiveValue(null);
                }
                catch (Exception e)
                {
                    LogUtils.e(e.getMessage());
                    if (onResult != null)
                        onResult.onReceiveValue(null);
                }
            }
        });
    }
}
