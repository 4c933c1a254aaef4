/*
 * Holds named int constants only, with no methods and no other state. Each field is a static final
 * int set from a literal, so the compiler copies its value into every class that reads it. A
 * number changed here takes effect in those classes only after they are rebuilt.
 */
package app.resources;

/**
 * Final, so it cannot be subclassed. With no declared constructor it still gets a public
 * no-argument one, and an instance carries no fields of its own.
 */
public final class ViewIds {
    /**
     * Values strictly increase from top to bottom, starting here at 2131296256. No two constants
     * share a value, so all of them can serve together as case labels in one switch.
     */
    public static final int ALT = 2131296256;
    public static final int CTRL = 2131296266;
    public static final int FUNCTION = 2131296267;
    public static final int META = 2131296269;
    public static final int SHIFT = 2131296275;
    public static final int SYM = 2131296279;
    /**
     * From action0 at 2131296322 down to activity_chooser_view_content at 2131296341, the values
     * rise by exactly one per line: twenty constants with no gap.
     */
    public static final int action0 = 2131296322;
    public static final int action_bar = 2131296323;
    public static final int action_bar_activity_content = 2131296324;
    public static final int action_bar_container = 2131296325;
    public static final int action_bar_root = 2131296326;
    public static final int action_bar_spinner = 2131296327;
    public static final int action_bar_subtitle = 2131296328;
    public static final int action_bar_title = 2131296329;
    public static final int action_container = 2131296330;
    public static final int action_context_bar = 2131296331;
    public static final int action_divider = 2131296332;
    public static final int action_image = 2131296333;
    public static final int action_menu_divider = 2131296334;
    public static final int action_menu_presenter = 2131296335;
    public static final int action_mode_bar = 2131296336;
    public static final int action_mode_bar_stub = 2131296337;
    public static final int action_mode_close_button = 2131296338;
    public static final int action_text = 2131296339;
    public static final int actions = 2131296340;
    public static final int activity_chooser_view_content = 2131296341;
    /**
     * add is 2131296345, four above the line before it. From here the step size varies, so a value
     * cannot be worked out from its neighbours.
     */
    public static final int add = 2131296345;
    public static final int alertTitle = 2131296348;
    public static final int always = 2131296351;
    public static final int async = 2131296356;
    /**
     * beginning, blocking and bottom take the consecutive values 2131296366 to 2131296368.
     */
    public static final int beginning = 2131296366;
    public static final int blocking = 2131296367;
    public static final int bottom = 2131296368;
    public static final int buttonPanel = 2131296375;
    public static final int cancel_action = 2131296376;
    public static final int center = 2131296379;
    public static final int checkbox = 2131296393;
    public static final int chronometer = 2131296400;
    public static final int circular = 2131296402;
    public static final int collapseActionView = 2131296428;
    public static final int contentPanel = 2131296433;
    public static final int custom = 2131296438;
    public static final int customPanel = 2131296439;
    public static final int decor_content_parent = 2131296450;
    public static final int default_activity_button = 2131296451;
    public static final int disableHome = 2131296461;
    public static final int dynamic = 2131296477;
    public static final int edit_query = 2131296481;
    public static final int end = 2131296488;
    public static final int end_padder = 2131296490;
    public static final int expand_activities_button = 2131296496;
    public static final int expanded_menu = 2131296497;
    /**
     * forever is 18 above expanded_menu, and home is 32 above forever.
     */
    public static final int forever = 2131296515;
    public static final int home = 2131296547;
    public static final int homeAsUp = 2131296548;
    public static final int horizontal = 2131296550;
    public static final int icon = 2131296551;
    public static final int icon_group = 2131296552;
    public static final int ifRoom = 2131296554;
    public static final int image = 2131296557;
    public static final int info = 2131296558;
    public static final int italic = 2131296565;
    public static final int item_touch_helper_previous_elevation = 2131296580;
    /**
     * line1 and line3 take the consecutive values 2131296680 and 2131296681, a jump of 100 from
     * the constant above.
     */
    public static final int line1 = 2131296680;
    public static final int line3 = 2131296681;
    public static final int listMode = 2131296683;
    public static final int list_item = 2131296684;
    /**
     * The 32 constants from md_buttonDefaultNegative to md_titleFrame, 2131296748 through
     * 2131296779, form another run with a step of one. media_actions continues the run at
     * 2131296780.
     */
    public static final int md_buttonDefaultNegative = 2131296748;
    public static final int md_buttonDefaultNeutral = 2131296749;
    public static final int md_buttonDefaultPositive = 2131296750;
    public static final int md_colorA = 2131296751;
    public static final int md_colorALabel = 2131296752;
    public static final int md_colorAValue = 2131296753;
    public static final int md_colorB = 2131296754;
    public static final int md_colorBLabel = 2131296755;
    public static final int md_colorBValue = 2131296756;
    public static final int md_colorChooserCustomFrame = 2131296757;
    public static final int md_colorG = 2131296758;
    public static final int md_colorGLabel = 2131296759;
    public static final int md_colorGValue = 2131296760;
    public static final int md_colorIndicator = 2131296761;
    public static final int md_colorR = 2131296762;
    public static final int md_colorRLabel = 2131296763;
    public static final int md_colorRValue = 2131296764;
    public static final int md_content = 2131296765;
    public static final int md_contentListViewFrame = 2131296766;
    public static final int md_contentRecyclerView = 2131296767;
    public static final int md_contentScrollView = 2131296768;
    public static final int md_control = 2131296769;
    public static final int md_customViewFrame = 2131296770;
    public static final int md_grid = 2131296771;
    public static final int md_hexInput = 2131296772;
    public static final int md_icon = 2131296773;
    public static final int md_label = 2131296774;
    public static final int md_minMax = 2131296775;
    public static final int md_promptCheckbox = 2131296776;
    public static final int md_root = 2131296777;
    public static final int md_title = 2131296778;
    public static final int md_titleFrame = 2131296779;
    public static final int media_actions = 2131296780;
    public static final int message = 2131296782;
    public static final int middle = 2131296783;
    public static final int multiply = 2131296816;
    public static final int never = 2131296826;
    public static final int none = 2131296828;
    public static final int normal = 2131296829;
    /**
     * normal and the three notification ids that follow form a run of four, 2131296829 to
     * 2131296832.
     */
    public static final int notification_background = 2131296830;
    public static final int notification_main_column = 2131296831;
    public static final int notification_main_column_container = 2131296832;
    public static final int parentPanel = 2131296843;
    public static final int progress_circular = 2131296858;
    public static final int progress_horizontal = 2131296859;
    public static final int radio = 2131296860;
    public static final int right_icon = 2131296870;
    public static final int right_side = 2131296871;
    public static final int screen = 2131296883;
    public static final int scrollIndicatorDown = 2131296885;
    public static final int scrollIndicatorUp = 2131296886;
    public static final int scrollView = 2131296887;
    /**
     * search_badge to select_dialog_listview, 2131296890 through 2131296900, is an eleven-value
     * run with no gap.
     */
    public static final int search_badge = 2131296890;
    public static final int search_bar = 2131296891;
    public static final int search_button = 2131296892;
    public static final int search_close_btn = 2131296893;
    public static final int search_edit_frame = 2131296894;
    public static final int search_go_btn = 2131296895;
    public static final int search_mag_icon = 2131296896;
    public static final int search_plate = 2131296897;
    public static final int search_src_text = 2131296898;
    public static final int search_voice_btn = 2131296899;
    public static final int select_dialog_listview = 2131296900;
    public static final int shortcut = 2131296912;
    public static final int showCustom = 2131296913;
    public static final int showHome = 2131296914;
    public static final int showTitle = 2131296915;
    /**
     * spacer is 48 above showTitle, and the next two steps, to split_action_bar and to src_atop,
     * are 3 and 4.
     */
    public static final int spacer = 2131296963;
    public static final int split_action_bar = 2131296966;
    public static final int src_atop = 2131296970;
    public static final int src_in = 2131296971;
    public static final int src_over = 2131296972;
    public static final int start = 2131296974;
    public static final int status_bar_latest_event_content = 2131296981;
    public static final int submenuarrow = 2131296984;
    public static final int submit_area = 2131296985;
    public static final int tabMode = 2131296986;
    public static final int tag_transition_group = 2131296998;
    public static final int text = 2131297006;
    public static final int text2 = 2131297007;
    public static final int textSpacerNoButtons = 2131297009;
    public static final int textSpacerNoTitle = 2131297010;
    /**
     * time through title_template run from 2131297023 to 2131297026, and top comes two higher at
     * 2131297028.
     */
    public static final int time = 2131297023;
    public static final int title = 2131297024;
    public static final int titleDividerNoCustom = 2131297025;
    public static final int title_template = 2131297026;
    public static final int top = 2131297028;
    public static final int topPanel = 2131297029;
    /**
     * uniform is 122 above topPanel, the largest step anywhere in the list.
     */
    public static final int uniform = 2131297151;
    public static final int up = 2131297153;
    public static final int useLogo = 2131297154;
    public static final int withText = 2131297188;
    /**
     * The last value, 2131297191, is 935 above the first and 16186456 below Integer.MAX_VALUE, so
     * every value here is positive and fits an int.
     */
    public static final int wrap_content = 2131297191;
}
