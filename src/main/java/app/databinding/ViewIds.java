/*
 * Holds 848 named int constants in one final class that has no methods and no state beyond these
 * fields. The values rise by one from 2131296256 at the first field to 2131297103 at the last, in
 * the same order as the names. The names are sorted by character code, so names that start with an
 * uppercase letter come before the lowercase ones. Each field is public static final and set from
 * a literal, which makes it a compile-time constant: the compiler copies the number into any class
 * that reads it, and the field can serve as a switch case label.
 */
package app.databinding;

/** Generated view id constants. */
public final class ViewIds {
    /**
     * ALT holds the lowest value, 2131296256. Each later field equals this plus its offset in the
     * list, so BL_TR on the next line is 2131296257 and the seventh field,
     * BaseQuickAdapter_databinding_support, is 2131296262. All uppercase-initial names sort first
     * because 'A' through 'Z' (65 to 90) have smaller character codes than 'a' through 'z' (97 to
     * 122).
     */
    public static final int ALT = 2131296256;
    public static final int BL_TR = 2131296257;
    public static final int BOTTOM_END = 2131296258;
    public static final int BOTTOM_START = 2131296259;
    public static final int BOTTOM_TOP = 2131296260;
    /**
     * BR_TL (2131296261) comes before BaseQuickAdapter_databinding_support (2131296262) because
     * their second characters compare 'R' (82) with 'a' (97). Mixed-case names therefore fall
     * wherever their character codes put them, interleaved with the all-caps names rather than
     * gathered in a block of their own.
     */
    public static final int BR_TL = 2131296261;
    public static final int BaseQuickAdapter_databinding_support = 2131296262;
    public static final int BaseQuickAdapter_dragging_support = 2131296263;
    public static final int BaseQuickAdapter_swiping_support = 2131296264;
    public static final int BaseQuickAdapter_viewholder_support = 2131296265;
    /**
     * CENTER here and center further down (2131296415) are separate fields with separate values,
     * because Java identifiers are case-sensitive. A reference to one never resolves to the other,
     * and the two values differ by 149.
     */
    public static final int CENTER = 2131296266;
    public static final int CTRL = 2131296267;
    public static final int FUNCTION = 2131296268;
    /**
     * FixedBehind follows FUNCTION because 'U' (85) sorts below 'i' (105) at the second character.
     * FixedFront then follows FixedBehind on 'B' (66) against 'F' (70), giving 2131296269 and
     * 2131296270.
     */
    public static final int FixedBehind = 2131296269;
    public static final int FixedFront = 2131296270;
    /**
     * LEFT (2131296271) and left (2131296644) are distinct constants, and so are RIGHT
     * (2131296276) and right (2131296825). A switch case written with one of them does not match
     * the value of the other.
     */
    public static final int LEFT = 2131296271;
    public static final int LEFT_RIGHT = 2131296272;
    public static final int META = 2131296273;
    /**
     * MatchLayout comes after META because, at the second character, 'E' (69) sorts below 'a'
     * (97).
     */
    public static final int MatchLayout = 2131296274;
    public static final int NO_DEBUG = 2131296275;
    public static final int RIGHT = 2131296276;
    public static final int RIGHT_LEFT = 2131296277;
    public static final int SHIFT = 2131296278;
    public static final int SHOW_ALL = 2131296279;
    public static final int SHOW_PATH = 2131296280;
    public static final int SHOW_PROGRESS = 2131296281;
    public static final int SYM = 2131296282;
    /**
     * Scale (2131296283) sits among the capitalized names, while scale (2131296844) sits far
     * below. Their values differ by 561, which is the distance between their positions in the
     * list.
     */
    public static final int Scale = 2131296283;
    public static final int TL_BR = 2131296284;
    public static final int TOP_BOTTOM = 2131296285;
    public static final int TOP_END = 2131296286;
    public static final int TOP_START = 2131296287;
    public static final int TR_BL = 2131296288;
    /**
     * Translate is the last capitalized name, at 2131296289. The next field, aboutText, opens the
     * lowercase names at 2131296290, so the step of one holds across the case boundary.
     */
    public static final int Translate = 2131296289;
    public static final int aboutText = 2131296290;
    public static final int accelerate = 2131296291;
    public static final int accessibility_action_clickable_span = 2131296292;
    /**
     * The suffixes of accessibility_custom_action_0 through _31 sort as text, not as numbers. So
     * _1 (2131296294) is followed by _10 through _19, and _2 first appears at 2131296305; a suffix
     * cannot be read as an offset into this value range.
     */
    public static final int accessibility_custom_action_0 = 2131296293;
    public static final int accessibility_custom_action_1 = 2131296294;
    public static final int accessibility_custom_action_10 = 2131296295;
    public static final int accessibility_custom_action_11 = 2131296296;
    public static final int accessibility_custom_action_12 = 2131296297;
    public static final int accessibility_custom_action_13 = 2131296298;
    public static final int accessibility_custom_action_14 = 2131296299;
    public static final int accessibility_custom_action_15 = 2131296300;
    public static final int accessibility_custom_action_16 = 2131296301;
    public static final int accessibility_custom_action_17 = 2131296302;
    public static final int accessibility_custom_action_18 = 2131296303;
    public static final int accessibility_custom_action_19 = 2131296304;
    /**
     * Worked case: _19 is 2131296304 and _2 is 2131296305, so _2 sits one above _19, not one above
     * _1. Likewise _3 (2131296316) comes after _29, and _30 and _31 follow at 2131296317 and
     * 2131296318, ahead of _4.
     */
    public static final int accessibility_custom_action_2 = 2131296305;
    public static final int accessibility_custom_action_20 = 2131296306;
    public static final int accessibility_custom_action_21 = 2131296307;
    public static final int accessibility_custom_action_22 = 2131296308;
    public static final int accessibility_custom_action_23 = 2131296309;
    public static final int accessibility_custom_action_24 = 2131296310;
    public static final int accessibility_custom_action_25 = 2131296311;
    public static final int accessibility_custom_action_26 = 2131296312;
    public static final int accessibility_custom_action_27 = 2131296313;
    public static final int accessibility_custom_action_28 = 2131296314;
    public static final int accessibility_custom_action_29 = 2131296315;
    public static final int accessibility_custom_action_3 = 2131296316;
    public static final int accessibility_custom_action_30 = 2131296317;
    public static final int accessibility_custom_action_31 = 2131296318;
    public static final int accessibility_custom_action_4 = 2131296319;
    public static final int accessibility_custom_action_5 = 2131296320;
    public static final int accessibility_custom_action_6 = 2131296321;
    public static final int accessibility_custom_action_7 = 2131296322;
    public static final int accessibility_custom_action_8 = 2131296323;
    public static final int accessibility_custom_action_9 = 2131296324;
    /**
     * action0 comes before actionDown because the digit '0' (48) sorts below 'D' (68). actionDown,
     * actionDownUp and actionUp all come before action_bar because uppercase letters sort below
     * '_' (95).
     */
    public static final int action0 = 2131296325;
    public static final int actionDown = 2131296326;
    public static final int actionDownUp = 2131296327;
    public static final int actionUp = 2131296328;
    public static final int action_bar = 2131296329;
    public static final int action_bar_activity_content = 2131296330;
    public static final int action_bar_container = 2131296331;
    public static final int action_bar_root = 2131296332;
    public static final int action_bar_spinner = 2131296333;
    public static final int action_bar_subtitle = 2131296334;
    public static final int action_bar_title = 2131296335;
    public static final int action_container = 2131296336;
    public static final int action_context_bar = 2131296337;
    public static final int action_divider = 2131296338;
    public static final int action_image = 2131296339;
    public static final int action_menu_divider = 2131296340;
    public static final int action_menu_presenter = 2131296341;
    public static final int action_mode_bar = 2131296342;
    public static final int action_mode_bar_stub = 2131296343;
    public static final int action_mode_close_button = 2131296344;
    public static final int action_text = 2131296345;
    public static final int actions = 2131296346;
    public static final int activity_chooser_view_content = 2131296347;
    public static final int add = 2131296348;
    public static final int add_layout = 2131296349;
    public static final int alertTitle = 2131296350;
    public static final int aligned = 2131296351;
    public static final int all = 2131296352;
    public static final int allStates = 2131296353;
    public static final int all_glyphs_rasterized_locally = 2131296354;
    public static final int always = 2131296355;
    public static final int anew_et = 2131296356;
    public static final int animateToEnd = 2131296357;
    public static final int animateToStart = 2131296358;
    public static final int antiClockwise = 2131296359;
    public static final int anticipate = 2131296360;
    public static final int area = 2131296361;
    public static final int asConfigured = 2131296362;
    public static final int async = 2131296363;
    public static final int auto = 2131296364;
    public static final int autoComplete = 2131296365;
    public static final int autoCompleteToEnd = 2131296366;
    public static final int autoCompleteToStart = 2131296367;
    public static final int back_img = 2131296368;
    public static final int banner = 2131296369;
    public static final int barrier = 2131296370;
    public static final int barrier_issue = 2131296371;
    public static final int barrier_pic = 2131296372;
    public static final int baseline = 2131296373;
    public static final int beginOnFirstDraw = 2131296374;
    public static final int beginning = 2131296375;
    public static final int bestChoice = 2131296376;
    public static final int big_tv = 2131296377;
    public static final int bind_tel = 2131296378;
    public static final int blocking = 2131296379;
    public static final int bottom = 2131296380;
    public static final int bottomImage = 2131296381;
    public static final int bottom_line = 2131296382;
    public static final int bottom_nar_bar = 2131296383;
    public static final int bounce = 2131296384;
    public static final int bounceBoth = 2131296385;
    public static final int bounceEnd = 2131296386;
    public static final int bounceStart = 2131296387;
    public static final int broad_person_recy = 2131296388;
    /**
     * bt_album through bt_up all come before btnCancel because '_' (95) sorts below 'n' (110).
     * Within the btn names, btnCancel (2131296394) comes before btn_cancel (2131296398) because
     * 'C' (67) sorts below '_'. The two differ only in case and underscore, yet they are separate
     * fields.
     */
    public static final int bt_album = 2131296389;
    public static final int bt_camera = 2131296390;
    public static final int bt_com = 2131296391;
    public static final int bt_save = 2131296392;
    public static final int bt_up = 2131296393;
    public static final int btnCancel = 2131296394;
    public static final int btnCheck = 2131296395;
    public static final int btnOk = 2131296396;
    public static final int btnSubmit = 2131296397;
    public static final int btn_cancel = 2131296398;
    public static final int btn_commit = 2131296399;
    public static final int btn_select_sender = 2131296400;
    public static final int buttonPanel = 2131296401;
    public static final int cache_measures = 2131296402;
    public static final int callMeasure = 2131296403;
    public static final int cancel = 2131296404;
    public static final int cancel_action = 2131296405;
    public static final int cancel_button = 2131296406;
    public static final int cancel_up = 2131296407;
    public static final int carryVelocity = 2131296408;
    public static final int cb_eye = 2131296409;
    public static final int cb_eye_new = 2131296410;
    public static final int cb_eye_new_again = 2131296411;
    public static final int cb_eye_old = 2131296412;
    public static final int cb_original = 2131296413;
    public static final int cen_ll = 2131296414;
    /**
     * center is 2131296415. A single switch can list both CENTER and center as case labels because
     * their values differ; Java rejects a switch that has two equal constant labels. Since the
     * values rise strictly through the list, no two fields share a number.
     */
    public static final int center = 2131296415;
    public static final int centerIcon = 2131296416;
    public static final int centerImage = 2131296417;
    public static final int center_horizontal = 2131296418;
    public static final int center_vertical = 2131296419;
    public static final int ch_frag = 2131296420;
    public static final int chain = 2131296421;
    public static final int chain2 = 2131296422;
    public static final int chains = 2131296423;
    public static final int checkbox = 2131296424;
    public static final int checked = 2131296425;
    public static final int chip = 2131296426;
    public static final int chip_group = 2131296427;
    public static final int chronometer = 2131296428;
    public static final int clear_text = 2131296429;
    public static final int clip_horizontal = 2131296430;
    public static final int clip_vertical = 2131296431;
    public static final int clockwise = 2131296432;
    /**
     * close_recyclerView1 follows close_recyclerView because a name that is a prefix of a longer
     * one sorts first. The same rule puts close_id1 ahead of close_img, since '1' (49) sorts below
     * 'm' (109).
     */
    public static final int close_id1 = 2131296433;
    public static final int close_img = 2131296434;
    public static final int close_recyclerView = 2131296435;
    public static final int close_recyclerView1 = 2131296436;
    public static final int closest = 2131296437;
    public static final int collapseActionView = 2131296438;
    public static final int column = 2131296439;
    public static final int column_reverse = 2131296440;
    public static final int com_bt = 2131296441;
    public static final int com_layout = 2131296442;
    public static final int con_layout = 2131296443;
    public static final int con_peo = 2131296444;
    public static final int con_pro_img = 2131296445;
    public static final int confirm = 2131296446;
    public static final int confirm_button = 2131296447;
    public static final int constraint = 2131296448;
    public static final int container = 2131296449;
    public static final int content = 2131296450;
    public static final int contentPanel = 2131296451;
    public static final int content_container = 2131296452;
    public static final int content_et = 2131296453;
    public static final int continuousVelocity = 2131296454;
    public static final int coordinator = 2131296455;
    public static final int cos = 2131296456;
    public static final int course = 2131296457;
    public static final int creat_time = 2131296458;
    public static final int currentState = 2131296459;
    public static final int custom = 2131296460;
    public static final int customPanel = 2131296461;
    public static final int cut = 2131296462;
    public static final int dataBinding = 2131296463;
    public static final int date_picker_actions = 2131296464;
    public static final int datepick = 2131296465;
    public static final int day = 2131296466;
    public static final int db_add = 2131296467;
    public static final int db_del = 2131296468;
    public static final int db_query = 2131296469;
    public static final int db_update = 2131296470;
    public static final int decelerate = 2131296471;
    public static final int decelerateAndComplete = 2131296472;
    public static final int decor_content_parent = 2131296473;
    public static final int default_activity_button = 2131296474;
    public static final int default_viewport = 2131296475;
    public static final int del_cache = 2131296476;
    public static final int del_img = 2131296477;
    public static final int deltaRelative = 2131296478;
    public static final int dependency_ordering = 2131296479;
    public static final int des = 2131296480;
    public static final int des_tv = 2131296481;
    public static final int design_bottom_sheet = 2131296482;
    public static final int design_menu_item_action_area = 2131296483;
    public static final int design_menu_item_action_area_stub = 2131296484;
    public static final int design_menu_item_text = 2131296485;
    public static final int design_navigation_view = 2131296486;
    public static final int dialog_button = 2131296487;
    public static final int dimensions = 2131296488;
    public static final int direct = 2131296489;
    public static final int dis_layout = 2131296490;
    public static final int dis_peo = 2131296491;
    public static final int dis_time = 2131296492;
    public static final int disableHome = 2131296493;
    public static final int disableIntraAutoTransition = 2131296494;
    public static final int disablePostScroll = 2131296495;
    public static final int disableScroll = 2131296496;
    public static final int downwards = 2131296497;
    public static final int dragAnticlockwise = 2131296498;
    public static final int dragClockwise = 2131296499;
    public static final int dragDown = 2131296500;
    public static final int dragEnd = 2131296501;
    public static final int dragLeft = 2131296502;
    public static final int dragRight = 2131296503;
    public static final int dragStart = 2131296504;
    public static final int dragUp = 2131296505;
    public static final int drawable = 2131296506;
    public static final int dropdown_menu = 2131296507;
    public static final int easeIn = 2131296508;
    public static final int easeInOut = 2131296509;
    public static final int easeOut = 2131296510;
    public static final int east = 2131296511;
    public static final int edit_query = 2131296512;
    public static final int edt_login_name = 2131296513;
    /**
     * edt_login_name and edt_login_pwd are one apart (2131296513 and 2131296514) only because they
     * are adjacent in sort order. Nothing in the values links related names apart from their
     * position.
     */
    public static final int edt_login_pwd = 2131296514;
    public static final int end = 2131296515;
    public static final int end_padder = 2131296516;
    public static final int enterAlways = 2131296517;
    public static final int enterAlwaysCollapsed = 2131296518;
    public static final int et_content = 2131296519;
    public static final int et_tracing_content = 2131296520;
    public static final int exitUntilCollapsed = 2131296521;
    public static final int exit_login = 2131296522;
    public static final int expand_activities_button = 2131296523;
    public static final int expanded_menu = 2131296524;
    public static final int fade = 2131296525;
    public static final int feedback = 2131296526;
    public static final int fill = 2131296527;
    public static final int fill_horizontal = 2131296528;
    public static final int fill_vertical = 2131296529;
    public static final int filled = 2131296530;
    public static final int filter_chip = 2131296531;
    public static final int find_peo = 2131296532;
    public static final int first = 2131296533;
    public static final int first_image = 2131296534;
    public static final int first_ll = 2131296535;
    public static final int fitToContents = 2131296536;
    public static final int fixed = 2131296537;
    public static final int fl_layout = 2131296538;
    public static final int flex_end = 2131296539;
    public static final int flex_start = 2131296540;
    public static final int flip = 2131296541;
    public static final int flipped_y = 2131296542;
    public static final int folder_list = 2131296543;
    public static final int forever = 2131296544;
    public static final int forth = 2131296545;
    public static final int forth_ll = 2131296546;
    public static final int frag_webView = 2131296547;
    public static final int fragment_container = 2131296548;
    public static final int fragment_container_view_tag = 2131296549;
    public static final int frameLayout = 2131296550;
    public static final int frost = 2131296551;
    public static final int ftl = 2131296552;
    public static final int getimei = 2131296553;
    public static final int ghost_view = 2131296554;
    public static final int ghost_view_holder = 2131296555;
    public static final int glide_custom_view_target_tag = 2131296556;
    public static final int go_map = 2131296557;
    public static final int gone = 2131296558;
    public static final int graph = 2131296559;
    public static final int graph_wrap = 2131296560;
    public static final int group_divider = 2131296561;
    public static final int group_issure_type = 2131296562;
    public static final int group_type = 2131296563;
    public static final int grouping = 2131296564;
    public static final int groups = 2131296565;
    public static final int guideline = 2131296566;
    /**
     * guideline (2131296566), guideline1 and guideline2 follow in that order: the bare prefix
     * sorts first, then the digit suffixes by character code.
     */
    public static final int guideline1 = 2131296567;
    public static final int guideline2 = 2131296568;
    /**
     * h_e_layout comes before hand_list because '_' (95) sorts below 'a' (97) at the second
     * character.
     */
    public static final int h_e_layout = 2131296569;
    public static final int hand_list = 2131296570;
    public static final int hand_peo = 2131296571;
    public static final int hand_time = 2131296572;
    public static final int heading = 2131296573;
    public static final int height_only = 2131296574;
    public static final int hideable = 2131296575;
    public static final int home = 2131296576;
    public static final int homeAsUp = 2131296577;
    public static final int honorRequest = 2131296578;
    public static final int horizontal = 2131296579;
    public static final int horizontal_and_vertical = 2131296580;
    public static final int horizontal_only = 2131296581;
    public static final int hour = 2131296582;
    public static final int icon = 2131296583;
    public static final int icon_group = 2131296584;
    public static final int ideographs_rasterized_locally = 2131296585;
    public static final int ifRoom = 2131296586;
    public static final int ignore = 2131296587;
    public static final int ignoreRequest = 2131296588;
    public static final int image = 2131296589;
    public static final int imageView = 2131296590;
    public static final int imageView2 = 2131296591;
    public static final int image_rb = 2131296592;
    public static final int image_tab = 2131296593;
    /**
     * In img, img1, img1_layout, img_1 and img_back, '1' (49) sorts below '_' (95), so every img1
     * name comes before every img_ name. Worked case: img1 is 2131296595 and img_1 is 2131296597,
     * two apart with img1_layout between them.
     */
    public static final int img = 2131296594;
    public static final int img1 = 2131296595;
    public static final int img1_layout = 2131296596;
    public static final int img_1 = 2131296597;
    public static final int img_back = 2131296598;
    public static final int img_list = 2131296599;
    public static final int img_loc = 2131296600;
    public static final int img_my_logo = 2131296601;
    public static final int img_pass_4 = 2131296602;
    public static final int img_pass_5 = 2131296603;
    public static final int img_personal = 2131296604;
    public static final int img_recyclerView = 2131296605;
    public static final int img_resh_loc = 2131296606;
    public static final int img_track = 2131296607;
    public static final int immediateStop = 2131296608;
    public static final int immersion_fits_layout_overlap = 2131296609;
    public static final int immersion_navigation_bar_view = 2131296610;
    public static final int immersion_status_bar_view = 2131296611;
    public static final int included = 2131296612;
    public static final int info = 2131296613;
    public static final int ins_layout = 2131296614;
    public static final int invisible = 2131296615;
    public static final int issu_layout = 2131296616;
    public static final int italic = 2131296617;
    public static final int item_touch_helper_previous_elevation = 2131296618;
    public static final int ivEditor = 2131296619;
    public static final int ivImage = 2131296620;
    public static final int ivPicture = 2131296621;
    public static final int ivPlay = 2131296622;
    public static final int iv_location = 2131296623;
    public static final int iv_play_back = 2131296624;
    public static final int iv_play_fast = 2131296625;
    public static final int iv_play_video = 2131296626;
    /**
     * The iv_tab_ suffixes five, four, one, three and two sort alphabetically, not by the numbers
     * the words name. iv_tab_one (2131296629) therefore falls after iv_tab_four and before
     * iv_tab_three. The ll_tab_ and tv_tab_ groups follow the same order.
     */
    public static final int iv_tab_five = 2131296627;
    public static final int iv_tab_four = 2131296628;
    public static final int iv_tab_one = 2131296629;
    public static final int iv_tab_three = 2131296630;
    public static final int iv_tab_two = 2131296631;
    public static final int juli_layout = 2131296632;
    public static final int juli_tv = 2131296633;
    public static final int jumpToEnd = 2131296634;
    public static final int jumpToStart = 2131296635;
    public static final int labeled = 2131296636;
    public static final int largeLabel = 2131296637;
    public static final int layout = 2131296638;
    public static final int layout_my_logo = 2131296639;
    public static final int layout_new = 2131296640;
    public static final int layout_new_again = 2131296641;
    public static final int layout_old = 2131296642;
    public static final int lb_issue = 2131296643;
    public static final int left = 2131296644;
    public static final int lefttwards = 2131296645;
    public static final int legacy = 2131296646;
    public static final int lin = 2131296647;
    public static final int line1 = 2131296648;
    public static final int line3 = 2131296649;
    public static final int linear = 2131296650;
    public static final int linearLayout = 2131296651;
    public static final int linearLayout2 = 2131296652;
    public static final int listMode = 2131296653;
    public static final int list_item = 2131296654;
    /**
     * ll_1 comes before ll_issue_left because the digit '1' (49) sorts below 'i' (105).
     */
    public static final int ll_1 = 2131296655;
    public static final int ll_issue_left = 2131296656;
    public static final int ll_issue_right = 2131296657;
    public static final int ll_left = 2131296658;
    public static final int ll_pic_left = 2131296659;
    public static final int ll_pic_right = 2131296660;
    public static final int ll_play_menu = 2131296661;
    public static final int ll_right = 2131296662;
    public static final int ll_tab_five = 2131296663;
    public static final int ll_tab_four = 2131296664;
    public static final int ll_tab_one = 2131296665;
    public static final int ll_tab_three = 2131296666;
    public static final int ll_tab_two = 2131296667;
    public static final int ll_upDate = 2131296668;
    public static final int load_more_load_complete_view = 2131296669;
    public static final int load_more_load_end_view = 2131296670;
    public static final int load_more_load_fail_view = 2131296671;
    public static final int load_more_loading_view = 2131296672;
    public static final int load_tv = 2131296673;
    public static final int loading = 2131296674;
    public static final int loading_progress = 2131296675;
    public static final int loading_text = 2131296676;
    public static final int loc_layout = 2131296677;
    public static final int location_puck_2_d = 2131296678;
    public static final int location_puck_3_d = 2131296679;
    public static final int log_bt = 2131296680;
    public static final int login_bt = 2131296681;
    public static final int logoImage = 2131296682;
    /**
     * mDropDownMenu and mMapView come before magical because 'D' (68) and 'M' (77) sort below 'a'
     * (97) at the second character. As a result, mMapView (2131296684) and mapView (2131296686)
     * are distinct fields two apart.
     */
    public static final int mDropDownMenu = 2131296683;
    public static final int mMapView = 2131296684;
    public static final int magical = 2131296685;
    public static final int mapView = 2131296686;
    public static final int map_layout = 2131296687;
    public static final int masked = 2131296688;
    public static final int match_constraint = 2131296689;
    public static final int match_parent = 2131296690;
    public static final int media_actions = 2131296691;
    public static final int message = 2131296692;
    public static final int middle = 2131296693;
    public static final int min = 2131296694;
    public static final int mini = 2131296695;
    public static final int mo_info = 2131296696;
    public static final int modify_pwd = 2131296697;
    public static final int month = 2131296698;
    public static final int month_grid = 2131296699;
    public static final int month_navigation_bar = 2131296700;
    public static final int month_navigation_fragment_toggle = 2131296701;
    public static final int month_navigation_next = 2131296702;
    public static final int month_navigation_previous = 2131296703;
    public static final int month_title = 2131296704;
    public static final int motion_base = 2131296705;
    public static final int msg_id = 2131296706;
    public static final int msg_title = 2131296707;
    public static final int mtrl_calendar_day_selector_frame = 2131296708;
    public static final int mtrl_calendar_days_of_week = 2131296709;
    public static final int mtrl_calendar_frame = 2131296710;
    public static final int mtrl_calendar_main_pane = 2131296711;
    public static final int mtrl_calendar_months = 2131296712;
    public static final int mtrl_calendar_selection_frame = 2131296713;
    public static final int mtrl_calendar_text_input_frame = 2131296714;
    public static final int mtrl_calendar_year_selector_frame = 2131296715;
    public static final int mtrl_card_checked_layer_id = 2131296716;
    public static final int mtrl_child_content_container = 2131296717;
    public static final int mtrl_internal_children_alpha_tag = 2131296718;
    public static final int mtrl_picker_fullscreen = 2131296719;
    public static final int mtrl_picker_header = 2131296720;
    public static final int mtrl_picker_header_selection_text = 2131296721;
    public static final int mtrl_picker_header_title_and_selection = 2131296722;
    public static final int mtrl_picker_header_toggle = 2131296723;
    public static final int mtrl_picker_text_input_date = 2131296724;
    public static final int mtrl_picker_text_input_range_end = 2131296725;
    public static final int mtrl_picker_text_input_range_start = 2131296726;
    public static final int mtrl_picker_title_text = 2131296727;
    public static final int multiply = 2131296728;
    public static final int music_seek_bar = 2131296729;
    public static final int myH5WebView = 2131296730;
    public static final int myMainBotBar = 2131296731;
    public static final int myTextSwitcher = 2131296732;
    public static final int navigation_header_container = 2131296733;
    public static final int never = 2131296734;
    public static final int neverCompleteToEnd = 2131296735;
    public static final int neverCompleteToStart = 2131296736;
    public static final int new_et = 2131296737;
    public static final int new_et_again = 2131296738;
    public static final int nick_et = 2131296739;
    public static final int noScroll = 2131296740;
    public static final int noState = 2131296741;
    public static final int no_glyphs_rasterized_locally = 2131296742;
    public static final int none = 2131296743;
    public static final int normal = 2131296744;
    public static final int north = 2131296745;
    public static final int notification_background = 2131296746;
    public static final int notification_main_column = 2131296747;
    public static final int notification_main_column_container = 2131296748;
    public static final int nowrap = 2131296749;
    public static final int off = 2131296750;
    public static final int old_et = 2131296751;
    public static final int on = 2131296752;
    public static final int onAttachStateChangeListener = 2131296753;
    public static final int onDateChanged = 2131296754;
    public static final int onInterceptTouchReturnSwipe = 2131296755;
    public static final int options1 = 2131296756;
    public static final int options2 = 2131296757;
    public static final int options3 = 2131296758;
    public static final int optionspicker = 2131296759;
    public static final int outline = 2131296760;
    public static final int outmost_container = 2131296761;
    public static final int overshoot = 2131296762;
    public static final int packed = 2131296763;
    public static final int parallax = 2131296764;
    public static final int parent = 2131296765;
    public static final int parentPanel = 2131296766;
    public static final int parentRelative = 2131296767;
    public static final int parent_matrix = 2131296768;
    public static final int password_toggle = 2131296769;
    public static final int path = 2131296770;
    public static final int pathRelative = 2131296771;
    public static final int peekHeight = 2131296772;
    public static final int percent = 2131296773;
    public static final int photo_s = 2131296774;
    public static final int photo_v = 2131296775;
    public static final int pic_list = 2131296776;
    public static final int pin = 2131296777;
    public static final int position = 2131296778;
    public static final int postLayout = 2131296779;
    public static final int preview_image = 2131296780;
    public static final int pro_time = 2131296781;
    public static final int progress = 2131296782;
    public static final int progressBar = 2131296783;
    public static final int progress_circular = 2131296784;
    public static final int progress_horizontal = 2131296785;
    public static final int ps_complete_select = 2131296786;
    public static final int ps_iv_arrow = 2131296787;
    public static final int ps_iv_delete = 2131296788;
    public static final int ps_iv_left_back = 2131296789;
    public static final int ps_rl_album_bg = 2131296790;
    public static final int ps_rl_album_click = 2131296791;
    public static final int ps_tv_cancel = 2131296792;
    public static final int ps_tv_complete = 2131296793;
    public static final int ps_tv_editor = 2131296794;
    public static final int ps_tv_photo = 2131296795;
    public static final int ps_tv_preview = 2131296796;
    public static final int ps_tv_select_num = 2131296797;
    public static final int ps_tv_selected = 2131296798;
    public static final int ps_tv_selected_word = 2131296799;
    public static final int ps_tv_title = 2131296800;
    public static final int ps_tv_video = 2131296801;
    public static final int pwd_et = 2131296802;
    public static final int query = 2131296803;
    /**
     * r1, r2 and r3 come before r_layout because digits sort below '_'.
     */
    public static final int r1 = 2131296804;
    public static final int r2 = 2131296805;
    public static final int r3 = 2131296806;
    public static final int r_layout = 2131296807;
    public static final int radial = 2131296808;
    public static final int radio = 2131296809;
    public static final int ratio = 2131296810;
    public static final int rb_ab = 2131296811;
    public static final int rb_evi = 2131296812;
    public static final int rb_need_to_report = 2131296813;
    public static final int rb_nor = 2131296814;
    public static final int rb_not_handled_yet = 2131296815;
    public static final int rc_list = 2131296816;
    public static final int rectangles = 2131296817;
    public static final int recycler = 2131296818;
    public static final int recyclerView = 2131296819;
    public static final int relativeLayout = 2131296820;
    public static final int relist = 2131296821;
    public static final int resolved_bt = 2131296822;
    public static final int reverseSawtooth = 2131296823;
    public static final int ri_tv = 2131296824;
    public static final int right = 2131296825;
    public static final int right_icon = 2131296826;
    public static final int right_side = 2131296827;
    public static final int rightwards = 2131296828;
    public static final int river_log = 2131296829;
    public static final int river_tv = 2131296830;
    public static final int rl_title_bar = 2131296831;
    public static final int rootView = 2131296832;
    public static final int rootViewBg = 2131296833;
    public static final int root_layout = 2131296834;
    public static final int round_group = 2131296835;
    public static final int rounded = 2131296836;
    public static final int row = 2131296837;
    public static final int row_reverse = 2131296838;
    public static final int rv_topbar = 2131296839;
    public static final int save = 2131296840;
    public static final int save_non_transition_alpha = 2131296841;
    public static final int save_overlay_view = 2131296842;
    public static final int sawtooth = 2131296843;
    public static final int scale = 2131296844;
    public static final int screen = 2131296845;
    public static final int scroll = 2131296846;
    public static final int scrollIndicatorDown = 2131296847;
    public static final int scrollIndicatorUp = 2131296848;
    public static final int scrollView = 2131296849;
    public static final int scrollable = 2131296850;
    public static final int se_img = 2131296851;
    public static final int se_video = 2131296852;
    public static final int search_badge = 2131296853;
    public static final int search_bar = 2131296854;
    public static final int search_button = 2131296855;
    public static final int search_close_btn = 2131296856;
    public static final int search_edit_frame = 2131296857;
    public static final int search_go_btn = 2131296858;
    public static final int search_mag_icon = 2131296859;
    public static final int search_plate = 2131296860;
    public static final int search_src_text = 2131296861;
    public static final int search_voice_btn = 2131296862;
    public static final int second = 2131296863;
    public static final int second_ll = 2131296864;
    public static final int selectLayout = 2131296865;
    public static final int select_click_area = 2131296866;
    public static final int select_dialog_listview = 2131296867;
    public static final int selected = 2131296868;
    public static final int sender_list = 2131296869;
    public static final int shared = 2131296870;
    public static final int sharedValueSet = 2131296871;
    public static final int sharedValueUnset = 2131296872;
    public static final int shortcut = 2131296873;
    public static final int showCustom = 2131296874;
    public static final int showHome = 2131296875;
    public static final int showTitle = 2131296876;
    public static final int sin = 2131296877;
    public static final int skipCollapsed = 2131296878;
    public static final int skipped = 2131296879;
    public static final int slide = 2131296880;
    public static final int smallLabel = 2131296881;
    public static final int small_tv = 2131296882;
    public static final int smartRefreshLayout = 2131296883;
    public static final int snackbar_action = 2131296884;
    public static final int snackbar_text = 2131296885;
    public static final int snap = 2131296886;
    public static final int snapMargins = 2131296887;
    public static final int sol_pro_des = 2131296888;
    public static final int solved_con_list = 2131296889;
    public static final int solved_list = 2131296890;
    public static final int south = 2131296891;
    public static final int sp_big = 2131296892;
    public static final int sp_small = 2131296893;
    public static final int space_around = 2131296894;
    public static final int space_between = 2131296895;
    public static final int space_evenly = 2131296896;
    public static final int spacer = 2131296897;
    public static final int special_effects_controller_view_tag = 2131296898;
    public static final int spline = 2131296899;
    public static final int split_action_bar = 2131296900;
    public static final int spread = 2131296901;
    public static final int spread_inside = 2131296902;
    public static final int spring = 2131296903;
    public static final int square = 2131296904;
    public static final int src_atop = 2131296905;
    public static final int src_in = 2131296906;
    public static final int src_over = 2131296907;
    public static final int srl_classics_arrow = 2131296908;
    public static final int srl_classics_center = 2131296909;
    public static final int srl_classics_progress = 2131296910;
    public static final int srl_classics_title = 2131296911;
    public static final int srl_classics_update = 2131296912;
    public static final int srl_tag = 2131296913;
    public static final int standard = 2131296914;
    public static final int star_bt = 2131296915;
    public static final int star_log = 2131296916;
    public static final int star_patrol = 2131296917;
    public static final int start = 2131296918;
    public static final int startHorizontal = 2131296919;
    public static final int startVertical = 2131296920;
    public static final int staticLayout = 2131296921;
    public static final int staticPostLayout = 2131296922;
    public static final int status_bar_latest_event_content = 2131296923;
    public static final int stop = 2131296924;
    public static final int stretch = 2131296925;
    public static final int sub_forget = 2131296926;
    public static final int submenuarrow = 2131296927;
    public static final int submit_area = 2131296928;
    public static final int supportScrollUp = 2131296929;
    public static final int support_container = 2131296930;
    public static final int surface_view = 2131296931;
    public static final int sweep = 2131296932;
    /**
     * t1, t2 and t3 come before tabLayout because '1' through '3' (49 to 51) sort below 'a'.
     */
    public static final int t1 = 2131296933;
    public static final int t2 = 2131296934;
    public static final int t3 = 2131296935;
    public static final int tabLayout = 2131296936;
    public static final int tabMode = 2131296937;
    public static final int tag_accessibility_actions = 2131296938;
    public static final int tag_accessibility_clickable_spans = 2131296939;
    public static final int tag_accessibility_heading = 2131296940;
    public static final int tag_accessibility_pane_title = 2131296941;
    public static final int tag_on_apply_window_listener = 2131296942;
    public static final int tag_on_receive_content_listener = 2131296943;
    public static final int tag_on_receive_content_mime_types = 2131296944;
    public static final int tag_screen_reader_focusable = 2131296945;
    public static final int tag_state_description = 2131296946;
    public static final int tag_transition_group = 2131296947;
    public static final int tag_unhandled_key_event_manager = 2131296948;
    public static final int tag_unhandled_key_listeners = 2131296949;
    public static final int tag_window_insets_animation_callback = 2131296950;
    public static final int task_img_recy = 2131296951;
    public static final int task_recyclerView = 2131296952;
    public static final int task_time = 2131296953;
    public static final int tel_et = 2131296954;
    public static final int test_checkbox_android_button_tint = 2131296955;
    public static final int test_checkbox_app_button_tint = 2131296956;
    /**
     * text comes first as the bare prefix, then text1 through text6, then textEnd. Digits (48 to
     * 57) sort below uppercase letters, which sort below '_', so text_input_end_icon follows
     * textWatcher.
     */
    public static final int text = 2131296957;
    public static final int text1 = 2131296958;
    public static final int text2 = 2131296959;
    public static final int text3 = 2131296960;
    public static final int text4 = 2131296961;
    public static final int text5 = 2131296962;
    public static final int text6 = 2131296963;
    public static final int textEnd = 2131296964;
    public static final int textNativeView = 2131296965;
    public static final int textSpacerNoButtons = 2131296966;
    public static final int textSpacerNoTitle = 2131296967;
    public static final int textStart = 2131296968;
    public static final int textWatcher = 2131296969;
    public static final int text_input_end_icon = 2131296970;
    public static final int text_input_start_icon = 2131296971;
    public static final int textinput_counter = 2131296972;
    public static final int textinput_error = 2131296973;
    public static final int textinput_helper_text = 2131296974;
    public static final int texture_view = 2131296975;
    public static final int third = 2131296976;
    public static final int third_ll = 2131296977;
    public static final int tile = 2131296978;
    public static final int time = 2131296979;
    public static final int time_layout = 2131296980;
    public static final int timepicker = 2131296981;
    public static final int tit = 2131296982;
    public static final int tit_name = 2131296983;
    public static final int tit_type = 2131296984;
    public static final int title = 2131296985;
    public static final int titleDividerNoCustom = 2131296986;
    public static final int title_bar = 2131296987;
    public static final int title_bar_line = 2131296988;
    public static final int title_layout = 2131296989;
    public static final int title_template = 2131296990;
    public static final int toggle = 2131296991;
    public static final int toolbar = 2131296992;
    public static final int toolbar_title = 2131296993;
    public static final int top = 2131296994;
    public static final int topPanel = 2131296995;
    public static final int top_line = 2131296996;
    public static final int top_status_bar = 2131296997;
    public static final int touch_outside = 2131296998;
    /**
     * transitionToEnd is 2131296999 and transitionToStart is 2131297000. The step of one continues
     * past this round decimal value like any other, so the value gives no hint of a group
     * boundary.
     */
    public static final int transitionToEnd = 2131296999;
    public static final int transitionToStart = 2131297000;
    public static final int transition_current_scene = 2131297001;
    public static final int transition_layout_save = 2131297002;
    public static final int transition_position = 2131297003;
    public static final int transition_scene_layoutid_cache = 2131297004;
    public static final int transition_transform = 2131297005;
    public static final int triangle = 2131297006;
    /**
     * tv (2131297007) is followed by tvCamera, tvCheck and tvTitle before tv_1 (2131297011),
     * because uppercase 'C' (67) and 'T' (84) sort below '_' (95).
     */
    public static final int tv = 2131297007;
    public static final int tvCamera = 2131297008;
    public static final int tvCheck = 2131297009;
    public static final int tvTitle = 2131297010;
    public static final int tv_1 = 2131297011;
    public static final int tv_2 = 2131297012;
    public static final int tv_3 = 2131297013;
    public static final int tv_4 = 2131297014;
    public static final int tv_5 = 2131297015;
    public static final int tv_about = 2131297016;
    public static final int tv_audio_name = 2131297017;
    public static final int tv_broad_area = 2131297018;
    public static final int tv_bt = 2131297019;
    public static final int tv_code = 2131297020;
    public static final int tv_con = 2131297021;
    public static final int tv_content = 2131297022;
    public static final int tv_current_data_time = 2131297023;
    public static final int tv_current_time = 2131297024;
    public static final int tv_data_empty = 2131297025;
    public static final int tv_date_picker = 2131297026;
    public static final int tv_des = 2131297027;
    public static final int tv_duration = 2131297028;
    public static final int tv_f = 2131297029;
    public static final int tv_folder_name = 2131297030;
    public static final int tv_grade = 2131297031;
    public static final int tv_hand = 2131297032;
    public static final int tv_level = 2131297033;
    public static final int tv_loc = 2131297034;
    public static final int tv_log = 2131297035;
    public static final int tv_login = 2131297036;
    public static final int tv_media_tag = 2131297037;
    public static final int tv_message = 2131297038;
    public static final int tv_name = 2131297039;
    public static final int tv_name_duty = 2131297040;
    public static final int tv_pass_1 = 2131297041;
    public static final int tv_pass_2 = 2131297042;
    public static final int tv_pass_3 = 2131297043;
    public static final int tv_pass_4 = 2131297044;
    public static final int tv_pass_5 = 2131297045;
    public static final int tv_personal_name = 2131297046;
    public static final int tv_personal_river = 2131297047;
    public static final int tv_prompt = 2131297048;
    public static final int tv_reload = 2131297049;
    public static final int tv_report = 2131297050;
    public static final int tv_river = 2131297051;
    public static final int tv_select_tag = 2131297052;
    public static final int tv_spinner = 2131297053;
    public static final int tv_subcate = 2131297054;
    /**
     * tv_tab_one is 2131297057 and tv_tab_two is 2131297059, with tv_tab_three between them,
     * because alphabetic order puts "three" before "two".
     */
    public static final int tv_tab_five = 2131297055;
    public static final int tv_tab_four = 2131297056;
    public static final int tv_tab_one = 2131297057;
    public static final int tv_tab_three = 2131297058;
    public static final int tv_tab_two = 2131297059;
    public static final int tv_tip = 2131297060;
    public static final int tv_total_duration = 2131297061;
    public static final int tv_version = 2131297062;
    public static final int tv_zz_img = 2131297063;
    public static final int unchecked = 2131297064;
    public static final int uniform = 2131297065;
    public static final int unique = 2131297066;
    public static final int unlabeled = 2131297067;
    public static final int up = 2131297068;
    public static final int up_local_bt = 2131297069;
    public static final int up_tv = 2131297070;
    public static final int upwards = 2131297071;
    public static final int useLogo = 2131297072;
    public static final int verDashView = 2131297073;
    public static final int ver_et = 2131297074;
    public static final int ver_tv = 2131297075;
    public static final int vertical = 2131297076;
    public static final int vertical_only = 2131297077;
    public static final int video_layout = 2131297078;
    public static final int video_line = 2131297079;
    public static final int viewBorder = 2131297080;
    public static final int viewPager = 2131297081;
    public static final int viewPager2 = 2131297082;
    public static final int view_constraintLayout = 2131297083;
    public static final int view_flipper = 2131297084;
    public static final int view_offset_helper = 2131297085;
    public static final int view_transition = 2131297086;
    public static final int view_tree_lifecycle_owner = 2131297087;
    public static final int view_tree_saved_state_registry_owner = 2131297088;
    public static final int view_tree_view_model_store_owner = 2131297089;
    public static final int vis_recyclerView = 2131297090;
    public static final int visible = 2131297091;
    public static final int visible_removing_fragment_view_tag = 2131297092;
    public static final int west = 2131297093;
    public static final int width_and_height = 2131297094;
    public static final int withText = 2131297095;
    public static final int wrap = 2131297096;
    public static final int wrap_content = 2131297097;
    public static final int wrap_content_constrained = 2131297098;
    public static final int wrap_reverse = 2131297099;
    public static final int x_left = 2131297100;
    public static final int x_right = 2131297101;
    public static final int year = 2131297102;
    /**
     * zz_list closes the list at 2131297103, which is 847 above ALT and agrees with 848 fields
     * rising by one. Every value is positive and fits in an int, well below Integer.MAX_VALUE
     * (2147483647). Because these are compile-time constants, a changed value here reaches a class
     * that reads it only after that class is compiled again.
     */
    public static final int zz_list = 2131297103;
}
