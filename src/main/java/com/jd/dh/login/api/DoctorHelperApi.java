/*
 * Holds static request settings: fixed page addresses, the gateway and callback base addresses,
 * and a shared map of common parameters. getBaseMap copies those parameters into a new map on each
 * call and adds a timestamp and a request id, so callers can add their own entries without
 * changing the shared map.
 */
package com.jd.dh.login.api;

import java.util.HashMap;
import java.util.Map;

public class DoctorHelperApi {

    public static final String H5_LOGIN_AGREEMENT = "https://agreement.example/my/articleDetail?articleId=204551";
    public static final String H5_JD_CERTIFICATION = "https://certification.example/mall/active/index.html";
    public static final String H5_JD_DOCTOR_ANNUAL_KEY = "annual";
    public static Map<String, String> commonParams = new HashMap<>();
    public static String BASE_URL = "https://gateway.example";

    public static String H5_CALLBACK_URL = "https://callback.example";

    public static String cookiesKey = "";

    public static HashMap<String, String> getBaseBodyDataMap() {
        return new HashMap<>();
    }

    public static Map<String, String> getBaseMap() {
        Map<String, String> baseMap = new HashMap<>();
        for (String key : commonParams.keySet()) {
            baseMap.put(key, commonParams.get(key));
        }
        baseMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
        // The request id is the uuid entry followed by the current milliseconds; with no uuid
        // entry it starts with the text null.
        baseMap.put("requestId", baseMap.get("uuid") + String.valueOf(System.currentTimeMillis()));

        return baseMap;
    }

}
