package com.markupartist.android.widget.actionbar;

public final class R {
    public static final class array {
        public static final int integration_options=0x7f090004;
        public static final int integration_options_values=0x7f090005;
        public static final int interval_values=0x7f090003;
        public static final int intervals=0x7f090002;
        public static final int sync_SPr_interval_entries=0x7f090001;
        public static final int sync_SPr_interval_values=0x7f090000;
    }
    public static final class attr {
        public static final int attributeImage=0x7f010006;
        public static final int attributeTitle=0x7f010007;
        public static final int backgroundColor=0x7f010001;
        public static final int keywords=0x7f010004;
        public static final int primaryTextColor=0x7f010002;
        public static final int refreshInterval=0x7f010005;
        public static final int secondaryTextColor=0x7f010003;
        public static final int title=0x7f010000;
    }
    public static final class color {
        public static final int actionbar_background_end=0x7f050003;
        public static final int actionbar_background_item_pressed_end=0x7f050005;
        public static final int actionbar_background_item_pressed_start=0x7f050004;
        public static final int actionbar_background_start=0x7f050002;
        public static final int actionbar_separator=0x7f050000;
        public static final int actionbar_title=0x7f050001;
        public static final int actionbar_title_shadow=0x7f050006;
        public static final int darkBlue=0x7f050014;
        public static final int darkGrey=0x7f050017;
        public static final int grey=0x7f050016;
        public static final int ic_tab_textcolor=0x7f05001a;
        public static final int importance_1=0x7f050007;
        public static final int importance_2=0x7f050008;
        public static final int importance_3=0x7f050009;
        public static final int importance_4=0x7f05000a;
        public static final int importance_5=0x7f05000b;
        public static final int importance_6=0x7f05000c;
        public static final int lightBlue=0x7f050015;
        public static final int of_transparent=0x7f05000d;
        public static final int progressBackgroundCenter=0x7f050012;
        public static final int progressBackgroundEnd=0x7f050013;
        public static final int progressBackgroundStart=0x7f050011;
        public static final int progressCenterColor=0x7f05000f;
        public static final int progressEndColor=0x7f050010;
        public static final int progressStartColor=0x7f05000e;
        public static final int text_color=0x7f050019;
        public static final int text_shadow_color=0x7f050018;
    }
    public static final class dimen {
        public static final int actionbar_height=0x7f060000;
        public static final int actionbar_item_height=0x7f060001;
        public static final int actionbar_item_width=0x7f060002;
        public static final int homescreenSize=0x7f060005;
        public static final int largeImageSize=0x7f060004;
        public static final int notificationSize=0x7f060006;
        public static final int smallImageSize=0x7f060003;
        public static final int toastSize=0x7f060007;
    }
    public static final class drawable {
        public static final int acheivement=0x7f020000;
        public static final int achievement_small=0x7f020001;
        public static final int actionbar_back_indicator=0x7f020002;
        public static final int actionbar_background=0x7f020003;
        public static final int actionbar_btn=0x7f020004;
        public static final int actionbar_btn_normal=0x7f020005;
        public static final int actionbar_btn_pressed=0x7f020006;
        public static final int actionbar_seperator=0x7f020007;
        public static final int activate=0x7f020008;
        public static final int add=0x7f020009;
        public static final int agroavians=0x7f02000a;
        public static final int agroavians_small=0x7f02000b;
        public static final int appslayer=0x7f02000c;
        public static final int appslayer_small=0x7f02000d;
        public static final int assasination=0x7f02000e;
        public static final int assasination_small=0x7f02000f;
        public static final int attributes=0x7f020010;
        public static final int background_selector_blue=0x7f020011;
        public static final int background_selector_blue_small=0x7f020012;
        public static final int background_selector_grey=0x7f020013;
        public static final int background_selector_grey_small=0x7f020014;
        public static final int backgroundblue=0x7f020015;
        public static final int backgroundblue_pressed=0x7f020016;
        public static final int backgroundblue_pressed_small=0x7f020017;
        public static final int backgroundblue_small=0x7f020018;
        public static final int backgroundgrey=0x7f020019;
        public static final int backgroundgrey_pressed=0x7f02001a;
        public static final int backgroundgrey_pressed_small=0x7f02001b;
        public static final int backgroundgrey_small=0x7f02001c;
        public static final int bar_logo=0x7f02001d;
        public static final int binary=0x7f02001e;
        public static final int binary_small=0x7f02001f;
        public static final int blank=0x7f020020;
        public static final int bluejz=0x7f020021;
        public static final int bluejz_small=0x7f020022;
        public static final int bottembar=0x7f020023;
        public static final int caesar=0x7f020024;
        public static final int caesar_small=0x7f020025;
        public static final int casual=0x7f020026;
        public static final int casual_small=0x7f020027;
        public static final int catchup=0x7f020028;
        public static final int catchup_small=0x7f020029;
        public static final int centurion=0x7f02002a;
        public static final int centurion_small=0x7f02002b;
        public static final int cheezeburger=0x7f02002c;
        public static final int cheezeburger_small=0x7f02002d;
        public static final int closecall=0x7f02002e;
        public static final int closecall_small=0x7f02002f;
        public static final int divider=0x7f020030;
        public static final int dividerrotate=0x7f020031;
        public static final int dont_panic=0x7f020032;
        public static final int dont_panic_small=0x7f020033;
        public static final int doublerainbow=0x7f020034;
        public static final int doublerainbow_small=0x7f020035;
        public static final int earlofgrey=0x7f020036;
        public static final int earlofgrey_small=0x7f020037;
        public static final int efficiency=0x7f020038;
        public static final int efficiency_small=0x7f020039;
        public static final int efficionator=0x7f02003a;
        public static final int efficionator_small=0x7f02003b;
        public static final int finishhim=0x7f02003c;
        public static final int finishhim_small=0x7f02003d;
        public static final int finishthemall=0x7f02003e;
        public static final int finishthemall_small=0x7f02003f;
        public static final int frame_layout_shape=0x7f020040;
        public static final int getonthehorse=0x7f020041;
        public static final int getonthehorse_small=0x7f020042;
        public static final int getting_started=0x7f020043;
        public static final int getting_started_small=0x7f020044;
        public static final int gladiator=0x7f020045;
        public static final int gladiator_small=0x7f020046;
        public static final int greyheron=0x7f020047;
        public static final int greyheron_small=0x7f020048;
        public static final int halo=0x7f020049;
        public static final int halo_small=0x7f02004a;
        public static final int hardhitter=0x7f02004b;
        public static final int hardhitter_small=0x7f02004c;
        public static final int help=0x7f02004d;
        public static final int hero=0x7f02004e;
        public static final int hero_small=0x7f02004f;
        public static final int herosshoulderpad=0x7f020050;
        public static final int herosshoulderpad_small=0x7f020051;
        public static final int icon=0x7f020052;
        public static final int levelup=0x7f020053;
        public static final int levelup_small=0x7f020054;
        public static final int likeafish=0x7f020055;
        public static final int likeafish_small=0x7f020056;
        public static final int lock=0x7f020057;
        public static final int logo=0x7f020058;
        public static final int love=0x7f020059;
        public static final int love_small=0x7f02005a;
        public static final int lucky=0x7f02005b;
        public static final int lucky_small=0x7f02005c;
        public static final int marathon=0x7f02005d;
        public static final int marathon_small=0x7f02005e;
        public static final int markofdeath=0x7f02005f;
        public static final int markofdeath_small=0x7f020060;
        public static final int mellowyellow=0x7f020061;
        public static final int mellowyellow_small=0x7f020062;
        public static final int micromanager=0x7f020063;
        public static final int micromanager_small=0x7f020064;
        public static final int millenniumfalcon=0x7f020065;
        public static final int millenniumfalcon_small=0x7f020066;
        public static final int minilogo=0x7f020067;
        public static final int next=0x7f020068;
        public static final int next_small=0x7f020069;
        public static final int nighthowler=0x7f02006a;
        public static final int nighthowler_small=0x7f02006b;
        public static final int ninethousand=0x7f02006c;
        public static final int ninethousand_small=0x7f02006d;
        public static final int nothingdone=0x7f02006e;
        public static final int nothingdone_small=0x7f02006f;
        public static final int notificationring=0x7f020070;
        public static final int notificationring_small=0x7f020071;
        public static final int of_achievement_icon_frame=0x7f020072;
        public static final int of_achievement_icon_locked=0x7f020073;
        public static final int of_achievement_icon_unlocked=0x7f020074;
        public static final int of_achievement_notification_bkg=0x7f020075;
        public static final int of_achievement_notification_locked=0x7f020076;
        public static final int of_feint_points_white=0x7f020077;
        public static final int of_icon_dashboard_exit=0x7f020078;
        public static final int of_icon_dashboard_home=0x7f020079;
        public static final int of_icon_dashboard_settings=0x7f02007a;
        public static final int of_icon_highscore_notification=0x7f02007b;
        public static final int of_ll_logo=0x7f02007c;
        public static final int of_native_loader=0x7f02007d;
        public static final int of_native_loader_frame=0x7f02007e;
        public static final int of_native_loader_leaf=0x7f02007f;
        public static final int of_native_loader_progress=0x7f020080;
        public static final int of_native_loader_progress_01=0x7f020081;
        public static final int of_native_loader_progress_02=0x7f020082;
        public static final int of_native_loader_progress_03=0x7f020083;
        public static final int of_native_loader_progress_04=0x7f020084;
        public static final int of_native_loader_progress_05=0x7f020085;
        public static final int of_native_loader_progress_06=0x7f020086;
        public static final int of_native_loader_progress_07=0x7f020087;
        public static final int of_native_loader_progress_08=0x7f020088;
        public static final int of_native_loader_progress_09=0x7f020089;
        public static final int of_native_loader_progress_10=0x7f02008a;
        public static final int of_native_loader_progress_11=0x7f02008b;
        public static final int of_native_loader_progress_12=0x7f02008c;
        public static final int of_notification_bkg=0x7f02008d;
        public static final int oneup=0x7f02008e;
        public static final int oneup_small=0x7f02008f;
        public static final int onfire=0x7f020090;
        public static final int onfire_small=0x7f020091;
        public static final int openfeint_leaf=0x7f020092;
        public static final int overcharge=0x7f020093;
        public static final int overcharge_small=0x7f020094;
        public static final int phoenix=0x7f020095;
        public static final int phoenix_small=0x7f020096;
        public static final int playitsafe=0x7f020097;
        public static final int playitsafe_small=0x7f020098;
        public static final int pointsholder=0x7f020099;
        public static final int powers=0x7f02009a;
        public static final int powers_small=0x7f02009b;
        public static final int procrastinator=0x7f02009c;
        public static final int procrastinator_small=0x7f02009d;
        public static final int progress=0x7f02009e;
        public static final int progress_small=0x7f02009f;
        public static final int progressbar=0x7f0200a0;
        public static final int progressbarachievement=0x7f0200a1;
        public static final int progressbarprogress=0x7f0200a2;
        public static final int rainbow=0x7f0200a3;
        public static final int rainbow_small=0x7f0200a4;
        public static final int reset=0x7f0200a5;
        public static final int ressurect=0x7f0200a6;
        public static final int ressurect_small=0x7f0200a7;
        public static final int rick=0x7f0200a8;
        public static final int rick_small=0x7f0200a9;
        public static final int rumble=0x7f0200aa;
        public static final int rumble_small=0x7f0200ab;
        public static final int settings=0x7f0200ac;
        public static final int skills=0x7f0200ad;
        public static final int slieghtofhand=0x7f0200ae;
        public static final int slieghtofhand_small=0x7f0200af;
        public static final int spartan=0x7f0200b0;
        public static final int spartan_small=0x7f0200b1;
        public static final int speed=0x7f0200b2;
        public static final int sprint=0x7f0200b3;
        public static final int sprint_small=0x7f0200b4;
        public static final int strength=0x7f0200b5;
        public static final int swap=0x7f0200b6;
        public static final int swap_small=0x7f0200b7;
        public static final int sweetsixteen=0x7f0200b8;
        public static final int sweetsixteen_small=0x7f0200b9;
        public static final int swordoftaskcompletion=0x7f0200ba;
        public static final int swordoftaskcompletion_small=0x7f0200bb;
        public static final int synchronize=0x7f0200bc;
        public static final int synchronize_small=0x7f0200bd;
        public static final int taskreaper=0x7f0200be;
        public static final int taskreaper_small=0x7f0200bf;
        public static final int tasks=0x7f0200c0;
        public static final int testbackground=0x7f0200c1;
        public static final int testbackground2=0x7f0200c2;
        public static final int timetraveler=0x7f0200c3;
        public static final int timetraveler_small=0x7f0200c4;
        public static final int timewrap=0x7f0200c5;
        public static final int timewrap_small=0x7f0200c6;
        public static final int toastbox=0x7f0200c7;
        public static final int trooper=0x7f0200c8;
        public static final int trooper_small=0x7f0200c9;
        public static final int vacation=0x7f0200ca;
        public static final int vacation_small=0x7f0200cb;
        public static final int will=0x7f0200cc;
        public static final int yodawg=0x7f0200cd;
        public static final int yodawg_small=0x7f0200ce;
    }
    public static final class id {
        public static final int achievement_ap_text=0x7f0c0004;
        public static final int achievement_description_text=0x7f0c0005;
        public static final int achievement_icon_image=0x7f0c0002;
        public static final int achievement_layout=0x7f0c0000;
        public static final int achievement_name_text=0x7f0c0003;
        public static final int achievement_xpbar=0x7f0c0006;
        public static final int achievementbackgroundimage=0x7f0c0001;
        public static final int achievementdescription=0x7f0c0011;
        public static final int achievementdetails=0x7f0c000a;
        public static final int achievementimage=0x7f0c0010;
        public static final int achievements=0x7f0c0008;
        public static final int actionbar=0x7f0c000b;
        public static final int actionbar_actions=0x7f0c0019;
        public static final int actionbar_home=0x7f0c0014;
        public static final int actionbar_home_bg=0x7f0c0016;
        public static final int actionbar_home_btn=0x7f0c0017;
        public static final int actionbar_home_is_back=0x7f0c0018;
        public static final int actionbar_home_logo=0x7f0c0015;
        public static final int actionbar_item=0x7f0c001c;
        public static final int actionbar_progress=0x7f0c001a;
        public static final int actionbar_title=0x7f0c001b;
        public static final int activeInfoLayout=0x7f0c004a;
        public static final int atribute_icon=0x7f0c0022;
        public static final int attribute_name_text=0x7f0c0023;
        public static final int attribute_value_text=0x7f0c0024;
        public static final int attributes_speed_view=0x7f0c001d;
        public static final int attributes_strength_view=0x7f0c001f;
        public static final int attributes_will_view=0x7f0c001e;
        public static final int backgroundimage=0x7f0c000f;
        public static final int barText=0x7f0c0007;
        public static final int currentLevelText=0x7f0c0030;
        public static final int effectText=0x7f0c0070;
        public static final int effectslayout=0x7f0c0080;
        public static final int exit_feint=0x7f0c0083;
        public static final int frameLayout=0x7f0c003d;
        public static final int home=0x7f0c0081;
        public static final int homegrid=0x7f0c002e;
        public static final int icon_image=0x7f0c002a;
        public static final int icon_notification_ring=0x7f0c002b;
        public static final int icon_notification_text=0x7f0c002c;
        public static final int icon_text=0x7f0c002d;
        public static final int leftText=0x7f0c0025;
        public static final int levelProgressLayout=0x7f0c0051;
        public static final int nested_window_root=0x7f0c003c;
        public static final int nextLevelText=0x7f0c0031;
        public static final int notification_barText=0x7f0c0061;
        public static final int notification_description=0x7f0c000e;
        public static final int notification_image=0x7f0c000c;
        public static final int notification_name=0x7f0c000d;
        public static final int notification_progress=0x7f0c0060;
        public static final int of_achievement_icon=0x7f0c0035;
        public static final int of_achievement_icon_frame=0x7f0c0036;
        public static final int of_achievement_notification=0x7f0c0034;
        public static final int of_achievement_progress_icon=0x7f0c003a;
        public static final int of_achievement_score=0x7f0c0038;
        public static final int of_achievement_score_icon=0x7f0c0039;
        public static final int of_achievement_text=0x7f0c0037;
        public static final int of_icon=0x7f0c0040;
        public static final int of_ll_logo_image=0x7f0c003f;
        public static final int of_text=0x7f0c0041;
        public static final int of_text1=0x7f0c0042;
        public static final int of_text2=0x7f0c0043;
        public static final int pointsRemaining=0x7f0c0021;
        public static final int pointsRemainingList=0x7f0c0068;
        public static final int pointsText=0x7f0c0075;
        public static final int powerRequirementLayout=0x7f0c0055;
        public static final int powerUnlockInfotext=0x7f0c004f;
        public static final int power_activate_button=0x7f0c005b;
        public static final int power_activeInfoTextView=0x7f0c004b;
        public static final int power_description_text=0x7f0c005c;
        public static final int power_icon=0x7f0c0057;
        public static final int power_level_icon=0x7f0c0058;
        public static final int power_lock=0x7f0c0059;
        public static final int power_name_text=0x7f0c005a;
        public static final int power_time_remaining_textview=0x7f0c004d;
        public static final int power_unlock_text=0x7f0c005d;
        public static final int powerdescription=0x7f0c0049;
        public static final int powerimage=0x7f0c0047;
        public static final int powerlevelinfotext=0x7f0c0052;
        public static final int powerlevellockimage=0x7f0c0048;
        public static final int powers=0x7f0c0044;
        public static final int powersDetailsFragment=0x7f0c0046;
        public static final int powersGridFragment=0x7f0c0045;
        public static final int powersLevelsProgressBar=0x7f0c0053;
        public static final int powersUnlockProgressBar=0x7f0c0050;
        public static final int powersgrid=0x7f0c0056;
        public static final int progress=0x7f0c003b;
        public static final int progressBar=0x7f0c0027;
        public static final int progressBarText=0x7f0c0028;
        public static final int progress_notification_image=0x7f0c005e;
        public static final int progress_notification_title=0x7f0c005f;
        public static final int requirementLayout=0x7f0c0054;
        public static final int requirement_icon=0x7f0c0062;
        public static final int requirement_name=0x7f0c0063;
        public static final int requirement_text=0x7f0c0064;
        public static final int requirementsText=0x7f0c0071;
        public static final int rightText=0x7f0c0026;
        public static final int screen=0x7f0c0013;
        public static final int settings=0x7f0c0082;
        public static final int showhomedummy=0x7f0c0012;
        public static final int skillBarText=0x7f0c006f;
        public static final int skillDetailsFrame=0x7f0c006b;
        public static final int skillbackgroundimage=0x7f0c006c;
        public static final int skilldescription=0x7f0c006e;
        public static final int skillicon=0x7f0c0073;
        public static final int skillimage=0x7f0c006d;
        public static final int skillsBottomBar=0x7f0c0020;
        public static final int skillscointaner=0x7f0c0065;
        public static final int skillsmallbackgroundimage=0x7f0c0072;
        public static final int skilltabicon=0x7f0c0077;
        public static final int skilltabtext=0x7f0c0078;
        public static final int skilltext=0x7f0c0076;
        public static final int skilltreeFirstFrame=0x7f0c0067;
        public static final int skilltreeSecondFrame=0x7f0c0069;
        public static final int skilltreeThirdFrame=0x7f0c006a;
        public static final int smalllock=0x7f0c0074;
        public static final int status=0x7f0c0079;
        public static final int tabscontainer=0x7f0c0066;
        public static final int text=0x7f0c007e;
        public static final int timeRemainingLayout=0x7f0c004c;
        public static final int titles=0x7f0c0009;
        public static final int toast_layout_root=0x7f0c007d;
        public static final int toastbasexptext=0x7f0c007f;
        public static final int toasticonextra=0x7f0c007c;
        public static final int toasticonimage=0x7f0c007a;
        public static final int toasticontext=0x7f0c007b;
        public static final int unlockLayout=0x7f0c004e;
        public static final int web_view=0x7f0c003e;
        public static final int widget44=0x7f0c0029;
        public static final int xpText=0x7f0c0033;
        public static final int xpbar=0x7f0c0032;
        public static final int xpbararea=0x7f0c002f;
    }
    public static final class layout {
        public static final int achievement=0x7f030000;
        public static final int achievement_fragment_layout=0x7f030001;
        public static final int achievementlistscreen=0x7f030002;
        public static final int achievementnotification=0x7f030003;
        public static final int achievementscreen=0x7f030004;
        public static final int actionbar=0x7f030005;
        public static final int actionbar_item=0x7f030006;
        public static final int attributesscreen=0x7f030007;
        public static final int attributeview=0x7f030008;
        public static final int customprogressbar_layout=0x7f030009;
        public static final int homeicon=0x7f03000a;
        public static final int levelupnotification=0x7f03000b;
        public static final int main=0x7f03000c;
        public static final int of_achievement_notification=0x7f03000d;
        public static final int of_native_loader=0x7f03000e;
        public static final int of_nested_window=0x7f03000f;
        public static final int of_simple_notification=0x7f030010;
        public static final int of_two_line_notification=0x7f030011;
        public static final int powers_fragment_layout=0x7f030012;
        public static final int powersdetails=0x7f030013;
        public static final int powerslistscreen=0x7f030014;
        public static final int powersmall=0x7f030015;
        public static final int powersmallgrid=0x7f030016;
        public static final int progressnotification=0x7f030017;
        public static final int requirement_layout=0x7f030018;
        public static final int settingsscreen=0x7f030019;
        public static final int skilllevellayout=0x7f03001a;
        public static final int skills_fragment_layout=0x7f03001b;
        public static final int skillscreen=0x7f03001c;
        public static final int skillsmaintablayout=0x7f03001d;
        public static final int skillsmalllayout=0x7f03001e;
        public static final int skilltab=0x7f03001f;
        public static final int skilltreelayout=0x7f030020;
        public static final int status_preference=0x7f030021;
        public static final int toasticon=0x7f030022;
        public static final int xptoastlayout=0x7f030023;
    }
    public static final class menu {
        public static final int of_dashboard=0x7f0b0000;
    }
    public static final class plurals {
        public static final int DUt_days=0x7f0a0003;
        public static final int DUt_hours=0x7f0a0005;
        public static final int DUt_hoursShort=0x7f0a0008;
        public static final int DUt_minutes=0x7f0a0006;
        public static final int DUt_minutesShort=0x7f0a0009;
        public static final int DUt_months=0x7f0a0001;
        public static final int DUt_seconds=0x7f0a0007;
        public static final int DUt_secondsShort=0x7f0a000a;
        public static final int DUt_weekdays=0x7f0a0004;
        public static final int DUt_weeks=0x7f0a0002;
        public static final int DUt_years=0x7f0a0000;
        public static final int Ntasks=0x7f0a000b;
    }
    public static final class string {
        public static final int Assassination_description=0x7f07009d;
        public static final int DLG_close=0x7f07000d;
        public static final int DLG_confirm_title=0x7f070007;
        public static final int DLG_done=0x7f07000e;
        public static final int DLG_error=0x7f07000f;
        public static final int DLG_error_generic=0x7f070010;
        public static final int DLG_error_title=0x7f07000a;
        public static final int DLG_information_title=0x7f070009;
        public static final int DLG_no=0x7f07000c;
        public static final int DLG_question_title=0x7f070008;
        public static final int DLG_wait=0x7f070011;
        public static final int DLG_yes=0x7f07000b;
        public static final int SyP_ioerror=0x7f070015;
        public static final int SyP_label=0x7f070014;
        public static final int SyP_progress=0x7f070012;
        public static final int SyP_progress_toast=0x7f070013;
        public static final int achievement_completed=0x7f070083;
        public static final int achievements=0x7f070081;
        public static final int achievements2=0x7f070082;
        public static final int actionbar_activity_not_found=0x7f070002;
        public static final int activate=0x7f070117;
        public static final int activations=0x7f07015a;
        public static final int add=0x7f070157;
        public static final int aggroavians=0x7f0700c0;
        public static final int aggroavians_description=0x7f0700c1;
        public static final int app_name=0x7f070001;
        public static final int appslayer=0x7f0700a4;
        public static final int appslayer_description=0x7f0700a5;
        public static final int assassination=0x7f07009c;
        public static final int astridintegration=0x7f070061;
        public static final int astridshowxp=0x7f070073;
        public static final int astridshowxp_description=0x7f070074;
        public static final int astridsync=0x7f070075;
        public static final int astridsync_description=0x7f070076;
        public static final int attributes=0x7f070142;
        public static final int attributes_points_available=0x7f070149;
        public static final int attributes_speed=0x7f070143;
        public static final int attributes_speed_short=0x7f070146;
        public static final int attributes_strength=0x7f070145;
        public static final int attributes_strength_short=0x7f070148;
        public static final int attributes_will=0x7f070144;
        public static final int attributes_will_short=0x7f070147;
        public static final int author=0x7f070055;
        public static final int base=0x7f070160;
        public static final int binary=0x7f070084;
        public static final int binary_description=0x7f070085;
        public static final int bluejz=0x7f0700d4;
        public static final int bluejz_current=0x7f0700d6;
        public static final int bluejz_description=0x7f0700d5;
        public static final int bluejz_requirements=0x7f0700d7;
        public static final int caesar=0x7f0700ae;
        public static final int caesar_description=0x7f0700af;
        public static final int casual=0x7f07010d;
        public static final int casual_bonus=0x7f07010f;
        public static final int casual_description=0x7f07010e;
        public static final int casual_requirements=0x7f070110;
        public static final int catchup_power_description=0x7f07013f;
        public static final int catchup_power_level_up_effect=0x7f070141;
        public static final int catchup_power_name=0x7f07013e;
        public static final int catchup_power_unlock_description=0x7f070140;
        public static final int centurion=0x7f0700aa;
        public static final int centurion_description=0x7f0700ab;
        public static final int century=0x7f07008c;
        public static final int century_description=0x7f07008d;
        public static final int cheater=0x7f0700b2;
        public static final int cheater_description=0x7f0700b3;
        public static final int cheeseburger=0x7f0700b4;
        public static final int cheeseburger_description=0x7f0700b5;
        public static final int closecall=0x7f070105;
        public static final int closecall_bonus=0x7f070107;
        public static final int closecall_description=0x7f070106;
        public static final int closecall_requirements=0x7f070108;
        public static final int description=0x7f070056;
        public static final int done=0x7f07005e;
        public static final int dont_panic=0x7f07008a;
        public static final int dont_panic_description=0x7f07008b;
        public static final int double_=0x7f070125;
        public static final int earlofgrey=0x7f07009e;
        public static final int earlofgrey_description=0x7f07009f;
        public static final int effect=0x7f07015c;
        public static final int efficienator=0x7f0700c4;
        public static final int efficiency=0x7f0700c8;
        public static final int efficiency_current=0x7f0700ca;
        public static final int efficiency_description=0x7f0700c9;
        public static final int efficiency_requirements=0x7f0700cb;
        public static final int emptystring=0x7f070156;
        public static final int finish_them_all=0x7f0700b0;
        public static final int finish_them_all_description=0x7f0700b1;
        public static final int finishhim=0x7f0700a2;
        public static final int finishhim_description=0x7f0700a3;
        public static final int getagrip=0x7f0700f5;
        public static final int getagrip_bonus=0x7f0700f7;
        public static final int getagrip_description=0x7f0700f6;
        public static final int getagrip_requirements=0x7f0700f8;
        public static final int getbackup=0x7f0700e9;
        public static final int getbackup_current=0x7f0700eb;
        public static final int getbackup_description=0x7f0700ea;
        public static final int getbackup_requirements=0x7f0700ec;
        public static final int getting_started=0x7f070090;
        public static final int getting_started_description=0x7f070091;
        public static final int gladiator=0x7f0700ac;
        public static final int gladiator_description=0x7f0700ad;
        public static final int greeting=0x7f070169;
        public static final int greyheron=0x7f0700dc;
        public static final int greyheron_current=0x7f0700de;
        public static final int greyheron_description=0x7f0700dd;
        public static final int greyheron_requirements=0x7f0700df;
        public static final int gtaskindentation=0x7f07007c;
        public static final int gtaskindentation_description=0x7f07007d;
        public static final int gtasksautosync=0x7f070079;
        public static final int gtasksautosync_description=0x7f07007a;
        public static final int gtasksintegrateion=0x7f070062;
        public static final int gtaskssyncinterval=0x7f07007b;
        public static final int half=0x7f070126;
        public static final int halo_power_description=0x7f070128;
        public static final int halo_power_name=0x7f070127;
        public static final int halo_power_unlock=0x7f070129;
        public static final int hardhitter=0x7f0700c6;
        public static final int hello=0x7f070000;
        public static final int hero=0x7f07005d;
        public static final int hero_current_bonus=0x7f0700ee;
        public static final int hero_current_size=0x7f0700ef;
        public static final int hero_description=0x7f0700ed;
        public static final int hero_requirements=0x7f0700f0;
        public static final int heroes_sword=0x7f0700f1;
        public static final int heroes_sword_bonus=0x7f0700f3;
        public static final int heroes_sword_description=0x7f0700f2;
        public static final int heroes_sword_requirements=0x7f0700f4;
        public static final int high_priority_tasks=0x7f07015f;
        public static final int integratewithastrid=0x7f070071;
        public static final int integratewithastrid_description=0x7f070072;
        public static final int integratewithgtasks=0x7f070077;
        public static final int integratewithgtasks_description=0x7f070078;
        public static final int integration=0x7f070060;
        public static final int knockout=0x7f0700a6;
        public static final int knockout_description=0x7f0700a7;
        public static final int level=0x7f070119;
        public static final int level_short=0x7f07011a;
        public static final int level_up=0x7f070057;
        public static final int level_up_long=0x7f070058;
        public static final int likeafish=0x7f0700a0;
        public static final int likeafish_description=0x7f0700a1;
        public static final int loot=0x7f07005c;
        public static final int low_priority_tasks=0x7f07015e;
        public static final int lucky=0x7f0700b6;
        public static final int lucky_description=0x7f0700b7;
        public static final int manual_synchronization_summary=0x7f070166;
        public static final int manual_synchronization_title=0x7f070167;
        public static final int marathon=0x7f070094;
        public static final int marathon_description=0x7f070095;
        public static final int markofdeath_power_description=0x7f07012b;
        public static final int markofdeath_power_name=0x7f07012a;
        public static final int markofdeath_power_unlock=0x7f07012c;
        public static final int master_effectinator=0x7f0700bc;
        public static final int master_effectinator_description=0x7f0700bd;
        public static final int master_efficienator=0x7f0700b8;
        public static final int master_efficienator_description=0x7f0700b9;
        public static final int master_procrastinator=0x7f0700ba;
        public static final int master_procrastinator_description=0x7f0700bb;
        public static final int micromanager=0x7f070109;
        public static final int micromanager_bonus=0x7f07010b;
        public static final int micromanager_description=0x7f07010a;
        public static final int micromanager_requirements=0x7f07010c;
        public static final int millennium=0x7f07008e;
        public static final int millennium_description=0x7f07008f;
        public static final int modification=0x7f070162;
        public static final int name=0x7f070158;
        public static final int new_due_date=0x7f070163;
        public static final int next=0x7f0700e0;
        public static final int next_current_timelimit=0x7f0700e3;
        public static final int next_current_xp=0x7f0700e2;
        public static final int next_description=0x7f0700e1;
        public static final int next_requirements=0x7f0700e4;
        public static final int nighthowler=0x7f070101;
        public static final int nighthowler_bonus=0x7f070103;
        public static final int nighthowler_description=0x7f070102;
        public static final int nighthowler_requirements=0x7f070104;
        public static final int none=0x7f070111;
        public static final int not_overdue=0x7f070168;
        public static final int notifications=0x7f07005f;
        public static final int of_achievement_load_null=0x7f070032;
        public static final int of_achievement_unlock_null=0x7f070031;
        public static final int of_achievement_unlocked=0x7f070041;
        public static final int of_banned_dialog=0x7f07004e;
        public static final int of_bitmap_decode_error=0x7f070043;
        public static final int of_cancel=0x7f07003d;
        public static final int of_cant_compress_blob=0x7f07003f;
        public static final int of_crash_report_query=0x7f07004b;
        public static final int of_device=0x7f070038;
        public static final int of_error_parsing_error_message=0x7f070045;
        public static final int of_exit_feint=0x7f070050;
        public static final int of_file_not_found=0x7f070044;
        public static final int of_home=0x7f07004d;
        public static final int of_id_cannot_be_null=0x7f07002c;
        public static final int of_io_exception_on_download=0x7f07003e;
        public static final int of_ioexception_reading_body=0x7f070047;
        public static final int of_key_cannot_be_null=0x7f07002a;
        public static final int of_loading_feint=0x7f070039;
        public static final int of_low_memory_profile_pic=0x7f070034;
        public static final int of_malformed_request_error=0x7f070054;
        public static final int of_name_cannot_be_null=0x7f07002d;
        public static final int of_no=0x7f07003a;
        public static final int of_no_blob=0x7f070040;
        public static final int of_no_video=0x7f07004c;
        public static final int of_nodisk=0x7f070036;
        public static final int of_now_logged_in_as_format=0x7f070049;
        public static final int of_null_icon_url=0x7f070030;
        public static final int of_offline_notification=0x7f070051;
        public static final int of_offline_notification_line2=0x7f070052;
        public static final int of_ok=0x7f07003c;
        public static final int of_profile_pic_changed=0x7f07004a;
        public static final int of_profile_picture_download_failed=0x7f070035;
        public static final int of_profile_url_null=0x7f070033;
        public static final int of_score_submitted_notification=0x7f070053;
        public static final int of_sdcard=0x7f070037;
        public static final int of_secret_cannot_be_null=0x7f07002b;
        public static final int of_server_error_code_format=0x7f070046;
        public static final int of_settings=0x7f07004f;
        public static final int of_switched_accounts=0x7f070048;
        public static final int of_timeout=0x7f070042;
        public static final int of_unexpected_response_format=0x7f07002e;
        public static final int of_unknown_server_error=0x7f07002f;
        public static final int of_yes=0x7f07003b;
        public static final int oneup_power_description=0x7f07013b;
        public static final int oneup_power_level_up_effect=0x7f07013d;
        public static final int oneup_power_name=0x7f07013a;
        public static final int oneup_power_unlock_description=0x7f07013c;
        public static final int onfire=0x7f070098;
        public static final int onfire_description=0x7f070099;
        public static final int outofnowhere=0x7f0700fd;
        public static final int outofnowhere_bonus=0x7f0700ff;
        public static final int outofnowhere_description=0x7f0700fe;
        public static final int outofnowhere_requirements=0x7f070100;
        public static final int overcharepower_level_up_effect=0x7f070130;
        public static final int overcharge_power_description=0x7f07012e;
        public static final int overcharge_power_name=0x7f07012d;
        public static final int overcharge_power_unlock_description=0x7f07012f;
        public static final int overninethousand=0x7f07009a;
        public static final int overninethousand_description=0x7f07009b;
        public static final int phoenix=0x7f0700d0;
        public static final int phoenix_current=0x7f0700d2;
        public static final int phoenix_description=0x7f0700d1;
        public static final int phoenix_requirements=0x7f0700d3;
        public static final int playitsafe=0x7f0700f9;
        public static final int playitsafe_bonus=0x7f0700fb;
        public static final int playitsafe_description=0x7f0700fa;
        public static final int playitsafe_requirements=0x7f0700fc;
        public static final int points=0x7f07015b;
        public static final int powers=0x7f070116;
        public static final int powers_active_info=0x7f07011d;
        public static final int powers_level_up_progress=0x7f070118;
        public static final int powers_level_up_to_power_up=0x7f07011f;
        public static final int powers_time_remaining=0x7f07011c;
        public static final int powers_time_remaining_info=0x7f07011e;
        public static final int preferedapp=0x7f07007e;
        public static final int preferedapp_description=0x7f07007f;
        public static final int priority_one_up=0x7f070161;
        public static final int procrastination=0x7f070096;
        public static final int procrastination_description=0x7f070097;
        public static final int procrastinator=0x7f0700c5;
        public static final int progress=0x7f07005b;
        public static final int rainbow=0x7f070086;
        public static final int rainbow__double_description=0x7f070089;
        public static final int rainbow_description=0x7f070087;
        public static final int rainbow_double=0x7f070088;
        public static final int remaining_points=0x7f070159;
        public static final int requirements=0x7f07015d;
        public static final int reset_attributes=0x7f070152;
        public static final int reset_attributes_cant_confirm=0x7f070151;
        public static final int reset_attributes_cant_message=0x7f070150;
        public static final int reset_attributes_cant_title=0x7f07014f;
        public static final int reset_attributes_confirm=0x7f070153;
        public static final int reset_attributes_confirm_no=0x7f070155;
        public static final int reset_attributes_confirm_yes=0x7f070154;
        public static final int reset_skills=0x7f07014b;
        public static final int reset_skills_confirm=0x7f07014c;
        public static final int reset_skills_confirm_no=0x7f07014e;
        public static final int reset_skills_confirm_yes=0x7f07014d;
        public static final int reset_skills_summary=0x7f070164;
        public static final int reset_skills_title=0x7f070165;
        public static final int ressurect_power_description=0x7f070132;
        public static final int ressurect_power_name=0x7f070131;
        public static final int ressurect_power_unlock=0x7f070133;
        public static final int settings=0x7f07005a;
        public static final int showachievementnotification=0x7f070065;
        public static final int showachievementnotification_description=0x7f070066;
        public static final int showadvancedtoast=0x7f07006b;
        public static final int showadvancedtoast_description=0x7f07006c;
        public static final int showearnedxptoast=0x7f070069;
        public static final int showearnedxptoast_description=0x7f07006a;
        public static final int showextrastoast=0x7f07006d;
        public static final int showextrastoast_description=0x7f07006e;
        public static final int showlevelupnotification=0x7f070067;
        public static final int showlevelupnotification_description=0x7f070068;
        public static final int showprogresstoast=0x7f07006f;
        public static final int showprogresstoast_description=0x7f070070;
        public static final int skillpoints=0x7f07014a;
        public static final int skills=0x7f0700c7;
        public static final int sleightofhand=0x7f0700e5;
        public static final int sleightofhand_current=0x7f0700e7;
        public static final int sleightofhand_description=0x7f0700e6;
        public static final int sleightofhand_requirements=0x7f0700e8;
        public static final int spartan=0x7f0700be;
        public static final int spartan_description=0x7f0700bf;
        public static final int sprint_power_active=0x7f070124;
        public static final int sprint_power_description=0x7f070121;
        public static final int sprint_power_level_up_effect=0x7f070123;
        public static final int sprint_power_name=0x7f070120;
        public static final int sprint_power_unlock=0x7f070122;
        public static final int swap_power_description=0x7f070138;
        public static final int swap_power_name=0x7f070137;
        public static final int swap_power_unlock=0x7f070139;
        public static final int sweet_sixteen=0x7f070092;
        public static final int sweet_sixteen_description=0x7f070093;
        public static final int sync_SPr_bgwifi_desc_disabled=0x7f070023;
        public static final int sync_SPr_bgwifi_desc_enabled=0x7f070022;
        public static final int sync_SPr_bgwifi_key=0x7f070004;
        public static final int sync_SPr_bgwifi_title=0x7f070021;
        public static final int sync_SPr_forget=0x7f070027;
        public static final int sync_SPr_forget_description=0x7f070028;
        public static final int sync_SPr_forget_key=0x7f070006;
        public static final int sync_SPr_group_actions=0x7f070024;
        public static final int sync_SPr_group_options=0x7f07001d;
        public static final int sync_SPr_group_status=0x7f070016;
        public static final int sync_SPr_interval_desc=0x7f070020;
        public static final int sync_SPr_interval_desc_disabled=0x7f07001f;
        public static final int sync_SPr_interval_title=0x7f07001e;
        public static final int sync_SPr_status_key=0x7f070003;
        public static final int sync_SPr_sync=0x7f070025;
        public static final int sync_SPr_sync_key=0x7f070005;
        public static final int sync_SPr_sync_log_in=0x7f070026;
        public static final int sync_forget_confirm=0x7f070029;
        public static final int sync_status_failed=0x7f07001a;
        public static final int sync_status_failed_subtitle=0x7f07001b;
        public static final int sync_status_loggedout=0x7f070017;
        public static final int sync_status_never=0x7f07001c;
        public static final int sync_status_ongoing=0x7f070018;
        public static final int sync_status_success=0x7f070019;
        public static final int synchronizing=0x7f070080;
        public static final int tasks=0x7f070059;
        public static final int taskslayer=0x7f070112;
        public static final int taskslayer_bonus=0x7f070114;
        public static final int taskslayer_description=0x7f070113;
        public static final int taskslayer_requirements=0x7f070115;
        public static final int timetraveler=0x7f0700cc;
        public static final int timetraveler_current=0x7f0700ce;
        public static final int timetraveler_description=0x7f0700cd;
        public static final int timetraveler_requirements=0x7f0700cf;
        public static final int toastscreen=0x7f070063;
        public static final int trooper=0x7f0700a8;
        public static final int trooper_description=0x7f0700a9;
        public static final int unlockprogress=0x7f07011b;
        public static final int vacation_power_description=0x7f070135;
        public static final int vacation_power_name=0x7f070134;
        public static final int vacation_power_unlock=0x7f070136;
        public static final int visuals=0x7f070064;
        public static final int yellow=0x7f0700d8;
        public static final int yellow_current=0x7f0700da;
        public static final int yellow_description=0x7f0700d9;
        public static final int yellow_requirements=0x7f0700db;
        public static final int yodawg=0x7f0700c2;
        public static final int yodawg_description=0x7f0700c3;
    }
    public static final class style {
        public static final int ActionBar=0x7f080000;
        public static final int ActionBarHomeItem=0x7f080002;
        public static final int ActionBarItem=0x7f080001;
        public static final int ActionBarProgressBar=0x7f080003;
        public static final int DescriptionText=0x7f080009;
        public static final int FirstHeaderText=0x7f08000b;
        public static final int HeaderText=0x7f08000a;
        public static final int OFLoading=0x7f080004;
        public static final int OFNestedWindow=0x7f080005;
        public static final int borderlessStyle=0x7f080006;
        public static final int dialogBackgroundStyle=0x7f080007;
        public static final int ShadowedText=0x7f080008;
    }
    public static final class styleable {
        /** To use the common android: namespace
 *     <pre>
 * &lt;com.markupartist.android.widget.ActionBar
 *         android:title="@string/tasks" /&gt;
 * </pre>
 * 
           <p>Includes the following attributes:</p>
        <table>
        <colgroup align="left" />
        <colgroup align="left" />
        <tr><th>Attribute</th><th>Description</th></tr>
        <tr><td><code>{@link #ActionBar_title com.markupartist.android.widget.actionbar:title}</code></td><td></td></tr>
        </table>
           @see #ActionBar_title
         */
        public static final int[] ActionBar = {
            0x7f010000
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#title}
          attribute's value can be found in the {@link #ActionBar} array.
           */
        public static final int ActionBar_title = 0;
        /**
         * The set of attributes for use with the AdView.
         * All attributes are optional.
         * 
           <p>Includes the following attributes:</p>
        <table>
        <colgroup align="left" />
        <colgroup align="left" />
        <tr><th>Attribute</th><th>Description</th></tr>
        <tr><td><code>{@link #com_admob_android_ads_AdView_backgroundColor com.markupartist.android.widget.actionbar:backgroundColor}</code></td><td>Sets the background color of the AdView</td></tr>
        <tr><td><code>{@link #com_admob_android_ads_AdView_keywords com.markupartist.android.widget.actionbar:keywords}</code></td><td>Sets the keywords of the AdView</td></tr>
        <tr><td><code>{@link #com_admob_android_ads_AdView_primaryTextColor com.markupartist.android.widget.actionbar:primaryTextColor}</code></td><td>Sets the primary text color of the AdView</td></tr>
        <tr><td><code>{@link #com_admob_android_ads_AdView_refreshInterval com.markupartist.android.widget.actionbar:refreshInterval}</code></td><td>Sets the refresh interval of the AdView</td></tr>
        <tr><td><code>{@link #com_admob_android_ads_AdView_secondaryTextColor com.markupartist.android.widget.actionbar:secondaryTextColor}</code></td><td>Sets the secondary text color of the AdView</td></tr>
        </table>
           @see #com_admob_android_ads_AdView_backgroundColor
@see #com_admob_android_ads_AdView_keywords
@see #com_admob_android_ads_AdView_primaryTextColor
@see #com_admob_android_ads_AdView_refreshInterval
@see #com_admob_android_ads_AdView_secondaryTextColor
         */
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
            0x7f010005
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#backgroundColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
           
  <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
  "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
  "<code>#<i>aarrggbb</i></code>". 
@attr description
Sets the background color of the AdView
        */
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        /**
          <p>This symbol is the offset where the {@link R.attr#keywords}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
           
  <p>Must be a string value. 
@attr description
Sets the keywords of the AdView
        */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /**
          <p>This symbol is the offset where the {@link R.attr#primaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
           
  <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
  "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
  "<code>#<i>aarrggbb</i></code>". 
@attr description
Sets the primary text color of the AdView
        */
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        /**
          <p>This symbol is the offset where the {@link R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
           
  <p>Must be a integer value, such as "<code>30</code>". 
@attr description
Sets the refresh interval of the AdView
        */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        /**
          <p>This symbol is the offset where the {@link R.attr#secondaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
           
  <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
  "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
  "<code>#<i>aarrggbb</i></code>". 
@attr description
Sets the secondary text color of the AdView
        */
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
        /**
         * The set of attributes for use with the AttributeIconView.
         * 
           <p>Includes the following attributes:</p>
        <table>
        <colgroup align="left" />
        <colgroup align="left" />
        <tr><th>Attribute</th><th>Description</th></tr>
        <tr><td><code>{@link #com_norlato_taskxp_view_AttributeIconView_attributeImage com.markupartist.android.widget.actionbar:attributeImage}</code></td><td></td></tr>
        <tr><td><code>{@link #com_norlato_taskxp_view_AttributeIconView_attributeTitle com.markupartist.android.widget.actionbar:attributeTitle}</code></td><td></td></tr>
        </table>
           @see #com_norlato_taskxp_view_AttributeIconView_attributeImage
@see #com_norlato_taskxp_view_AttributeIconView_attributeTitle
         */
        public static final int[] com_norlato_taskxp_view_AttributeIconView = {
            0x7f010006, 0x7f010007
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#attributeImage}
          attribute's value can be found in the {@link #com_norlato_taskxp_view_AttributeIconView} array.
        */
        public static final int com_norlato_taskxp_view_AttributeIconView_attributeImage = 0;
        /**
          <p>This symbol is the offset where the {@link R.attr#attributeTitle}
          attribute's value can be found in the {@link #com_norlato_taskxp_view_AttributeIconView} array.
        */
        public static final int com_norlato_taskxp_view_AttributeIconView_attributeTitle = 1;
    };
    public static final class xml {
        public static final int preferences=0x7f040000;
    }
}
