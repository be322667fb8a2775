package com.gartetro.api;

import android.util.Log;
import com.android.volley.Request;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.gartetro.api.model.PBPostActionDetails;
import com.gartetro.app.AppController;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PBAPI {

    /**
     * Matching uses the whole string and ignores case, so "wedding" and "WEDDING" match but
     * "WEDDING PARTY" or a padded value does not. Any unmatched value, including an empty string,
     * falls through to the general set. A null category throws NullPointerException because
     * equalsIgnoreCase is called on it. Every branch sets the header, the shop-now URL and all six
     * title, URL and image slots, so callers never see a field this method left unset.
     */
    public PBPostActionDetails getPostActionDetailsForCategory(String category) {
        // A new object is built on every call, so a caller can change the result without affecting
        // later calls.
        PBPostActionDetails postActionDetails = new PBPostActionDetails();

        if (category.equalsIgnoreCase("BOY BIRTHDAY")) {
            postActionDetails.headerTitle = "Shop Boy Birthday Party Supplies!";
            // Each URL ends with an extcmp parameter that is distinct per slot, including links
            // that share a path, such as the shop-now link and slot six here. When adding or
            // copying a link, give it its own value rather than reusing another slot's.
            postActionDetails.shopNowUrl = "https://www.partycity.com/boys-birthday?extcmp=Gartetro_partner_2019_shop-now-boy-birthday_NoCoupon_AndroidPostAction";

            postActionDetails.category1Title = "Avengers";
            postActionDetails.category1Url = "https://www.partycity.com/avengers-party-supplies?extcmp=Gartetro_partner_2019_avengers_NoCoupon_AndroidPostAction";
            // The image values are plain names, numbered 01 to 06 to match the slot order.
            // Renaming one means updating whatever the name refers to as well.
            postActionDetails.category1Image = "post_birthday_boys_01";

            postActionDetails.category2Title = "PAW Patrol";
            postActionDetails.category2Url = "https://www.partycity.com/paw-patrol-party-supplies?extcmp=Gartetro_partner_2019_paw-patrol_NoCoupon_AndroidPostAction";
            postActionDetails.category2Image = "post_birthday_boys_02";

            postActionDetails.category3Title = "Mickey Mouse";
            postActionDetails.category3Url = "https://www.partycity.com/mickey-mouse-party-supplies?extcmp=Gartetro_partner_2019_mickey-mouse_NoCoupon_AndroidPostAction";
            postActionDetails.category3Image = "post_birthday_boys_03";

            postActionDetails.category4Title = "PJ Masks";
            postActionDetails.category4Url = "https://www.partycity.com/pj-masks-party-supplies?extcmp=Gartetro_partner_2019_pj-masks_NoCoupon_AndroidPostAction";
            postActionDetails.category4Image = "post_birthday_boys_04";

            postActionDetails.category5Title = "The Incredibles";
            postActionDetails.category5Url = "https://www.partycity.com/incredibles-party-supplies?extcmp=Gartetro_partner_2019_the-incredibles_NoCoupon_AndroidPostAction";
            postActionDetails.category5Image = "post_birthday_boys_05";

            postActionDetails.category6Title = "All Boy Themes";
            postActionDetails.category6Url = "https://www.partycity.com/boys-birthday?extcmp=Gartetro_partner_2019_all-boy-themes_NoCoupon_AndroidPostAction";
            postActionDetails.category6Image = "post_birthday_boys_06";
        } else if (category.equalsIgnoreCase("GIRL BIRTHDAY")) {
            postActionDetails.headerTitle = "Shop Girl Birthday Party Supplies!";
            postActionDetails.shopNowUrl = "https://www.partycity.com/girls-birthday?extcmp=Gartetro_partner_2019_shop-now-girl-birthday_NoCoupon_AndroidPostAction";

            postActionDetails.category1Title = "Minnie Mouse";
            postActionDetails.category1Url = "https://www.partycity.com/minnie-mouse-party-supplies?extcmp=Gartetro_partner_2019_minnie-mouse_NoCoupon_AndroidPostAction";
            postActionDetails.category1Image = "post_birthday_girls_01";

            postActionDetails.category2Title = "Disney Princess";
            postActionDetails.category2Url = "https://www.partycity.com/disney-princess-party-supplies?extcmp=Gartetro_partner_2019_disney-princess_NoCoupon_AndroidPostAction";
            postActionDetails.category2Image = "post_birthday_girls_02";

            postActionDetails.category3Title = "Unicorn";
            postActionDetails.category3Url = "https://www.partycity.com/unicorn-party-supplies?extcmp=Gartetro_partner_2019_unicorn_NoCoupon_AndroidPostAction";
            postActionDetails.category3Image = "post_birthday_girls_03";

            postActionDetails.category4Title = "Mermaid";
            postActionDetails.category4Url = "https://www.partycity.com/mermaid-party-supplies?extcmp=Gartetro_partner_2019_mermaid_NoCoupon_AndroidPostAction";
            postActionDetails.category4Image = "post_birthday_girls_04";

            postActionDetails.category5Title = "Trolls";
            postActionDetails.category5Url = "https://www.partycity.com/trolls-party-supplies?extcmp=Gartetro_partner_2019_trolls_NoCoupon_AndroidPostAction";
            postActionDetails.category5Image = "post_birthday_girls_05";

            postActionDetails.category6Title = "All Girl Themes";
            postActionDetails.category6Url = "https://www.partycity.com/girls-birthday?extcmp=Gartetro_partner_2019_all-girl-themes_NoCoupon_AndroidPostAction";
            postActionDetails.category6Image = "post_birthday_girls_06";
        } else if (category.equalsIgnoreCase("ADULT BIRTHDAY")) {
            postActionDetails.headerTitle = "Shop Birthday Party Supplies!";
            postActionDetails.shopNowUrl = "https://www.partycity.com/milestone-birthday?extcmp=Gartetro_partner_2019_shop-now-adult-birthday_NoCoupon_AndroidPostAction";

            postActionDetails.category1Title = "Birthday Themes";
            postActionDetails.category1Url = "https://www.partycity.com/birthday-happy?extcmp=Gartetro_partner_2019_happy-birthday-themes_NoCoupon_AndroidPostAction";
            postActionDetails.category1Image = "post_birthday_adult_01";

            postActionDetails.category2Title = "30th Birthday";
            postActionDetails.category2Url = "https://www.partycity.com/milestone-birthday-30th?extcmp=Gartetro_partner_2019_30th-birthday_NoCoupon_AndroidPostAction";
            postActionDetails.category2Image = "post_birthday_adult_02";

            postActionDetails.category3Title = "40th Birthday";
            postActionDetails.category3Url = "https://www.partycity.com/milestone-birthday-40th?extcmp=Gartetro_partner_2019_40th-birthday_NoCoupon_AndroidPostAction";
            postActionDetails.category3Image = "post_birthday_adult_03";

            postActionDetails.category4Title = "50th Birthday";
            postActionDetails.category4Url = "https://www.partycity.com/milestone-birthday-50th?extcmp=Gartetro_partner_2019_50th-birthday_NoCoupon_AndroidPostAction";
            postActionDetails.category4Image = "post_birthday_adult_04";

            postActionDetails.category5Title = "60th Birthday";
            postActionDetails.category5Url = "https://www.partycity.com/milestone-birthday-60th?extcmp=Gartetro_partner_2019_60th-birthday_NoCoupon_AndroidPostAction";
            postActionDetails.category5Image = "post_birthday_adult_05";

            postActionDetails.category6Title = "70th-100th Birthday";
            postActionDetails.category6Url = "https://www.partycity.com/milestone-birthday-70th-100th?extcmp=Gartetro_partner_2019_70th-100th-birthday_NoCoupon_AndroidPostAction";
            postActionDetails.category6Image = "post_birthday_adult_06";
        } else if (category.equalsIgnoreCase("GRADUATION")) {
            postActionDetails.headerTitle = "Shop Graduation Party Supplies!";
            postActionDetails.shopNowUrl = "https://www.partycity.com/graduation?extcmp=Gartetro_partner_2019_shop-now-graduation_NoCoupon_AndroidPostAction";

            postActionDetails.category1Title = "Decorations";
            postActionDetails.category1Url = "https://www.partycity.com/graduation-decorations?extcmp=Gartetro_partner_2019_graduation-decorations_NoCoupon_AndroidPostAction";
            postActionDetails.category1Image = "post_graduation_01";

            postActionDetails.category2Title = "Tableware";
            postActionDetails.category2Url = "https://www.partycity.com/graduation-tableware?extcmp=Gartetro_partner_2019_graduation-tableware_NoCoupon_AndroidPostAction";
            postActionDetails.category2Image = "post_graduation_02";

            postActionDetails.category3Title = "Party Kits";
            postActionDetails.category3Url = "https://www.partycity.com/graduation-party-kits?extcmp=Gartetro_partner_2019_graduation-party-kits_NoCoupon_AndroidPostAction";
            postActionDetails.category3Image = "post_graduation_03";

            postActionDetails.category4Title = "Balloons";
            postActionDetails.category4Url = "https://www.partycity.com/graduation-balloons?extcmp=Gartetro_partner_2019_graduation-balloons_NoCoupon_AndroidPostAction";
            postActionDetails.category4Image = "post_graduation_04";

            postActionDetails.category5Title = "Photo Booth";
            postActionDetails.category5Url = "https://www.partycity.com/graduation-wearables-and-accessories?extcmp=Gartetro_partner_2019_graduation-photo-booth_NoCoupon_AndroidPostAction";
            postActionDetails.category5Image = "post_graduation_05";

            postActionDetails.category6Title = "Decor by Color";
            postActionDetails.category6Url = "https://www.partycity.com/graduation-all-party-themes?extcmp=Gartetro_partner_2019_grad-decorations-by-color_NoCoupon_AndroidPostAction";
            postActionDetails.category6Image = "post_graduation_06";
        } else if (category.equalsIgnoreCase("BABY")) {
            postActionDetails.headerTitle = "Shop Baby Shower Supplies!";
            postActionDetails.shopNowUrl = "https://www.partycity.com/baby-shower?extcmp=Gartetro_partner_2019_shop-now-baby_NoCoupon_AndroidPostAction";

            postActionDetails.category1Title = "All Baby Themes";
            postActionDetails.category1Url = "https://www.partycity.com/baby-shower-themes?extcmp=Gartetro_partner_2019_all-baby-themes_NoCoupon_AndroidPostAction";
            postActionDetails.category1Image = "post_baby_01";

            postActionDetails.category2Title = "Baby Girl Themes";
            postActionDetails.category2Url = "https://www.partycity.com/baby-shower-themes-girls?extcmp=Gartetro_partner_2019_baby-girl-themes_NoCoupon_AndroidPostAction";
            postActionDetails.category2Image = "post_baby_02";

            postActionDetails.category3Title = "Baby Boy Themes";
            postActionDetails.category3Url = "https://www.partycity.com/baby-shower-themes-boys?extcmp=Gartetro_partner_2019_baby-boy-themes_NoCoupon_AndroidPostAction";
            postActionDetails.category3Image = "post_baby_03";

            postActionDetails.category4Title = "Gender Neutral";
            postActionDetails.category4Url = "https://www.partycity.com/baby-shower-themes-neutral?extcmp=Gartetro_partner_2019_gender-neutral-themes_NoCoupon_AndroidPostAction";
            postActionDetails.category4Image = "post_baby_04";

            postActionDetails.category5Title = "Baby Decorations";
            postActionDetails.category5Url = "https://www.partycity.com/baby-shower-decorations?extcmp=Gartetro_partner_2019_baby-decorations_NoCoupon_AndroidPostAction";
            postActionDetails.category5Image = "post_baby_05";

            postActionDetails.category6Title = "Gender Reveal";
            postActionDetails.category6Url = "https://www.partycity.com/baby-shower-gender-reveal?extcmp=Gartetro_partner_2019_gender-reveal_NoCoupon_AndroidPostAction";
            postActionDetails.category6Image = "post_baby_06";
        } else if (category.equalsIgnoreCase("WEDDING")) {
            postActionDetails.headerTitle = "Shop Wedding Decor & Supplies!";
            postActionDetails.shopNowUrl = "https://www.partycity.com/weddings?extcmp=Gartetro_partner_2019_shop-now-wedding_NoCoupon_AndroidPostAction";

            postActionDetails.category1Title = "All Wedding";
            postActionDetails.category1Url = "https://www.partycity.com/weddings?extcmp=Gartetro_partner_2019_all-wedding-supplies_NoCoupon_AndroidPostAction";
            postActionDetails.category1Image = "post_wedding_01";

            postActionDetails.category2Title = "Wedding Ceremony";
            postActionDetails.category2Url = "https://www.partycity.com/weddings-ceremony?extcmp=Gartetro_partner_2019_wedding-ceremony_NoCoupon_AndroidPostAction";
            postActionDetails.category2Image = "post_wedding_02";

            postActionDetails.category3Title = "Wedding Reception";
            postActionDetails.category3Url = "https://www.partycity.com/weddings-reception-supplies?extcmp=Gartetro_partner_2019_wedding-reception_NoCoupon_AndroidPostAction";
            postActionDetails.category3Image = "post_wedding_03";

            postActionDetails.category4Title = "Bridal Shower";
            postActionDetails.category4Url = "https://www.partycity.com/weddings-bridal-shower?extcmp=Gartetro_partner_2019_bridal-shower_NoCoupon_AndroidPostAction";
            postActionDetails.category4Image = "post_wedding_04";

            postActionDetails.category5Title = "Bachelorette Party";
            postActionDetails.category5Url = "https://www.partycity.com/weddings-bachelorette-party?extcmp=Gartetro_partner_2019_bachelorette-party_NoCoupon_AndroidPostAction";
            postActionDetails.category5Image = "post_wedding_05";

            postActionDetails.category6Title = "Personalized";
            // This link already has a query, so the filter parameters are joined with '&' after
            // the tracking parameter, and the fragment comes last. Keep the '#' at the end, or
            // everything after it stops being part of the query.
            postActionDetails.category6Url = "https://www.partycity.com/weddings?extcmp=Gartetro_partner_2019_personalized-wedding-products_NoCoupon_AndroidPostAction&prefn1=productType&prefv1=Custom%2FPersonalized#product-grid";
            postActionDetails.category6Image = "post_wedding_06";
        } else if (category.equalsIgnoreCase("SUMMER")) {
            postActionDetails.headerTitle = "Shop Summer Party Supplies!";
            postActionDetails.shopNowUrl = "https://www.partycity.com/summer-theme-party?extcmp=Gartetro_partner_2019_shop-now-summer_NoCoupon_AndroidPostAction";

            postActionDetails.category1Title = "4th of July";
            postActionDetails.category1Url = "https://www.partycity.com/4th-of-july?extcmp=Gartetro_partner_2019_4th-of-july_NoCoupon_AndroidPostAction";
            postActionDetails.category1Image = "post_summer_01";

            postActionDetails.category2Title = "Picnic & BBQ";
            postActionDetails.category2Url = "https://www.partycity.com/red-gingham-picnic-party-supplies?extcmp=Gartetro_partner_2019_picnic-and-bbq_NoCoupon_AndroidPostAction";
            postActionDetails.category2Image = "post_summer_02";

            postActionDetails.category3Title = "Luau Theme";
            postActionDetails.category3Url = "https://www.partycity.com/luau-theme-party?extcmp=Gartetro_partner_2019_luau-theme_NoCoupon_AndroidPostAction";
            postActionDetails.category3Image = "post_summer_03";

            postActionDetails.category4Title = "Beach Theme";
            postActionDetails.category4Url = "https://www.partycity.com/beach-party-theme?extcmp=Gartetro_partner_2019_beach-theme_NoCoupon_AndroidPostAction";
            postActionDetails.category4Image = "post_summer_04";

            postActionDetails.category5Title = "Pool Floats";
            // The tracking parameter comes after the '#' here, so it belongs to the fragment and
            // is never sent to the server as part of the query. Any edit that moves it before the
            // '#' changes what the server receives.
            postActionDetails.category5Url = "https://www.partycity.com/summer-toys?prefn1=productType&prefv1=Pool%20Floats#product-grid&extcmp=Gartetro_partner_2019_pool-floats_NoCoupon_AndroidPostAction";
            postActionDetails.category5Image = "post_summer_05";

            postActionDetails.category6Title = "Toys & Games";
            postActionDetails.category6Url = "https://www.partycity.com/summer-toys?extcmp=Gartetro_partner_2019_summer-toys-and-games_NoCoupon_AndroidPostAction";
            postActionDetails.category6Image = "post_summer_06";
        } else if (category.equalsIgnoreCase("KIDS CHARACTERS")) {
            // This header text is the same as the one in the ADULT BIRTHDAY branch. Headers are
            // not unique per category, so they cannot be used to tell categories apart.
            postActionDetails.headerTitle = "Shop Birthday Party Supplies!";
            postActionDetails.shopNowUrl = "https://www.partycity.com/kids-birthday?extcmp=Gartetro_partner_2019_shop-now-kids-characters_NoCoupon_AndroidPostAction";

            postActionDetails.category1Title = "Girl Themes";
            postActionDetails.category1Url = "https://www.partycity.com/girls-birthday?extcmp=Gartetro_partner_2019_girl-themes_NoCoupon_AndroidPostAction";
            postActionDetails.category1Image = "post_kids_characters_01";

            postActionDetails.category2Title = "Boy Themes";
            postActionDetails.category2Url = "https://www.partycity.com/boys-birthday?extcmp=Gartetro_partner_2019_boy-themes_NoCoupon_AndroidPostAction";
            postActionDetails.category2Image = "post_kids_characters_02";

            postActionDetails.category3Title = "Sesame Street";
            postActionDetails.category3Url = "https://www.partycity.com/sesame-street-party-supplies?extcmp=Gartetro_partner_2019_sesame-street_NoCoupon_AndroidPostAction";
            postActionDetails.category3Image = "post_kids_characters_03";

            postActionDetails.category4Title = "Despicable Me";
            postActionDetails.category4Url = "https://www.partycity.com/despicable-me-party-supplies?extcmp=Gartetro_partner_2019_despicable-me_NoCoupon_AndroidPostAction";
            postActionDetails.category4Image = "post_kids_characters_04";

            postActionDetails.category5Title = "Vampirina";
            postActionDetails.category5Url = "https://www.partycity.com/vampirina-party-supplies?extcmp=Gartetro_partner_2019_vampirina_NoCoupon_AndroidPostAction";
            postActionDetails.category5Image = "post_kids_characters_05";

            postActionDetails.category6Title = "Shimmer and Shine";
            postActionDetails.category6Url = "https://www.partycity.com/shimmer-and-shine-party-supplies?extcmp=Gartetro_partner_2019_shimmer-and-shine_NoCoupon_AndroidPostAction";
            postActionDetails.category6Image = "post_kids_characters_06";
        } else {
            postActionDetails.headerTitle = "Shop for Party Supplies!";
            postActionDetails.shopNowUrl = "https://www.partycity.com?extcmp=Gartetro_partner_2019_shop-now-general_NoCoupon_AndroidPostAction";

            postActionDetails.category1Title = "Girl Birthday";
            postActionDetails.category1Url = "https://www.partycity.com/girls-birthday?extcmp=Gartetro_partner_2019_girl-birthday_NoCoupon_AndroidPostAction";
            postActionDetails.category1Image = "post_catchall_01";

            postActionDetails.category2Title = "Boy Birthday";
            postActionDetails.category2Url = "https://www.partycity.com/boys-birthday?extcmp=Gartetro_partner_2019_boy-birthday_NoCoupon_AndroidPostAction";
            postActionDetails.category2Image = "post_catchall_02";

            postActionDetails.category3Title = "1st Birthday";
            postActionDetails.category3Url = "https://www.partycity.com/1st-birthday?extcmp=Gartetro_partner_2019_1st-birthday_NoCoupon_AndroidPostAction";
            postActionDetails.category3Image = "post_catchall_03";

            postActionDetails.category4Title = "Milestone Birthday";
            postActionDetails.category4Url = "https://www.partycity.com/milestone-birthday?extcmp=Gartetro_partner_2019_milestone-birthday_NoCoupon_AndroidPostAction";
            postActionDetails.category4Image = "post_catchall_04";

            postActionDetails.category5Title = "Baby Shower";
            postActionDetails.category5Url = "https://www.partycity.com/baby-shower?extcmp=Gartetro_partner_2019_baby-shower_NoCoupon_AndroidPostAction";
            postActionDetails.category5Image = "post_catchall_05";

            postActionDetails.category6Title = "Graduation";
            postActionDetails.category6Url = "https://www.partycity.com/graduation?extcmp=Gartetro_partner_2019_graduation_NoCoupon_AndroidPostAction";
            postActionDetails.category6Image = "post_catchall_06";
        }

        return postActionDetails;
    }

    public void deleteAccount() {
        // The two parts are joined with nothing between them. The base must keep its trailing '/',
        // or the path runs into "v2".
        String requestURL = String.format("%s%s", "https://www.invites.example/api/v2/", "user/request_account_deletion");

        Log.d("requestURL",requestURL);

        // The outcome is reported only through EventBus events; this method returns nothing and
        // the response body is ignored. Callers must subscribe for the success and failure event
        // names to learn the result. A successful response posts the same event whatever the body
        // holds.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                requestURL,
                response -> {
                    PBAPINotificationEvent pbApiNotificationEvent = new PBAPINotificationEvent("com.pb_delete_account_request_succeeded", null, null);

                    EventBus.getDefault().post(pbApiNotificationEvent);
                },
                error -> {
                    // getMessage() can return null, which concatenation turns into "Error: null"
                    // rather than throwing. The failure event is still posted afterwards.
                    VolleyLog.d("deleteAccount_req", "Error: " + error.getMessage());

                    // Subscribers tell success from failure only by this name string. Both names
                    // must stay in step with the code that listens for them.
                    PBAPINotificationEvent pbApiNotificationEvent = new PBAPINotificationEvent("com.pb_delete_account_request_failed", null, null);

                    EventBus.getDefault().post(pbApiNotificationEvent);
                })
        {

            @Override
            public Map<String, String> getHeaders() {
                // Inside this anonymous StringRequest subclass, a bare 'this' is the request, so
                // the qualifier is needed to reach the enclosing PBAPI instance. Volley asks for
                // headers when it performs the request, not when the request is built here.
                return PBAPI.this.customHTTPHeaders();
            }

        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, "deleteAccount_req");
    }

    public void subscriptionPreCheck(String s) {
    }

    public void createSubscription(String s, String s1) {
    }

    public void deleteUserPhoto(String s) {
    }

    public void getUserPhotos() {
    }

    public void updatePollQuestion() {
    }

    public void sendTestInvitationForEvent(String s) {
    }

    public void createInvitationFamily(String s, String s1) {
    }

    public void archiveEvent(String s) {
    }

    public void updateInvitationFamily(String s, String s1) {
    }

    public void destroyInvitationFamily(String s, String s1) {
    }

    public void removeRecurrenceManager(String s) {
    }

    public void downloadImageFromURLString() {
    }


}
