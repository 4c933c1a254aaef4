/*
 * Holds named int constants and nothing else. Each is a compile-time constant, so code that reads
 * one gets the number inlined and must be recompiled if a value here changes.
 */
package app.resources;

public final class StringIds {
    /**
     * Values rise down the list. The first eight step by one from 2131755009 to 2131755016, then
     * the next jumps 11 to 2131755027.
     */
    public static final int abc_action_bar_home_description = 2131755009;
    public static final int abc_action_bar_up_description = 2131755010;
    public static final int abc_action_menu_overflow_description = 2131755011;
    public static final int abc_action_mode_done = 2131755012;
    public static final int abc_activity_chooser_view_see_all = 2131755013;
    public static final int abc_activitychooserview_choose_application = 2131755014;
    public static final int abc_capital_off = 2131755015;
    public static final int abc_capital_on = 2131755016;
    public static final int abc_search_hint = 2131755027;
    public static final int abc_searchview_description_clear = 2131755028;
    public static final int abc_searchview_description_query = 2131755029;
    public static final int abc_searchview_description_search = 2131755030;
    public static final int abc_searchview_description_submit = 2131755031;
    public static final int abc_searchview_description_voice = 2131755032;
    public static final int abc_shareactionprovider_share_with = 2131755033;
    public static final int abc_shareactionprovider_share_with_application = 2131755034;
    public static final int abc_toolbar_collapse_description = 2131755035;
    /**
     * The eight md_ values run without a gap from 2131755267 to 2131755274.
     */
    public static final int md_back_label = 2131755267;
    public static final int md_cancel_label = 2131755268;
    public static final int md_choose_label = 2131755269;
    public static final int md_custom_label = 2131755270;
    public static final int md_done_label = 2131755271;
    public static final int md_error_label = 2131755272;
    public static final int md_presets_label = 2131755273;
    public static final int md_storage_perm_error = 2131755274;
    public static final int new_folder = 2131755320;
    /**
     * Because every value differs, any of these can share one switch as case labels without a
     * duplicate-label error.
     */
    public static final int search_menu_title = 2131755400;
    public static final int status_bar_notification_info_overflow = 2131755425;
}
