/*
 * Holds app-wide settings as public static fields and serves one shared instance, which
 * getInstance builds through AppTemplateProvider on the first call and caches. The getters and
 * setters read and write the static fields, so a change made through any instance is seen through
 * every other instance and through direct field access.
 */
package com.gartetro.utils;

public class AppTemplate {

    public static Boolean isFavoritesATab = true;
    public static Boolean shouldAllCapsBrowseRows = true;
    public static String notificationCompanyHeader = "FROM GARTETRO";

    public static String termsUrl = "https://www.gartetro.com/terms-conditions";
    public static String doNotSellInfoUrl = "https://gartetro.com/data_opt_out";
    public static String privacyPolicyUrl = "https://www.gartetro.com/privacy-policy";
    public static String helpCenterUrl = "https://help.gartetro.com/";

    /**
     * Unboxes the Boolean field, so a null assigned straight to the public field would make this
     * throw NullPointerException.
     */
    public boolean getIsFavoritesATab() {
        return isFavoritesATab;
    }

    public void setIsFavoritesATab(boolean isFavoritesATab) {
        AppTemplate.isFavoritesATab = isFavoritesATab;
    }

    public String getNotificationCompanyHeader() {
        return notificationCompanyHeader;
    }

    public void setNotificationCompanyHeader(String notificationCompanyHeader) {
        AppTemplate.notificationCompanyHeader = notificationCompanyHeader;
    }

    private static AppTemplate sInstance;

    public static AppTemplate getInstance() {
        if (sInstance == null) {
            sInstance = AppTemplateProvider.buildNew();
        }
        return sInstance;
    }
}
