package com.openfeint.api;

public final class R {
	public static final class array {
		public static final int sync_SPr_interval_entries=2131296257;
		public static final int intervals=2131296258;
		
		public static final int interval_values=2131296259;
		public static final int sync_SPr_interval_values=2131296256;
		public static final int integration_options=2131296260;
		public static final int integration_options_values=2131296261;

	}
	
	public static final class plurals {
		public static final int DUt_secondsShort=2131361802;
		public static final int DUt_minutesShort=2131361801;
		public static final int DUt_hoursShort=2131361800;
		public static final int DUt_seconds=2131361799;
		public static final int DUt_minutes=2131361798;
		public static final int DUt_hours=2131361797;
		public static final int DUt_weekdays=2131361796;
		public static final int DUt_days=2131361795;
		public static final int DUt_weeks=2131361794;
		public static final int DUt_months=2131361793;
		public static final int DUt_years=2131361792;
		
		public static final int Ntasks=2131361803;
	}
	
	public static final class styleable {
		public static final int ActionBar_title = 0;
		public static final int[] ActionBar = 
		{
			R.attr.title
		};
		
		public static final int com_admob_android_ads_AdView_primaryTextColor=1;
		public static final int com_admob_android_ads_AdView_refreshInterval=4;
		public static final int com_admob_android_ads_AdView_keywords=3;
		public static final int com_admob_android_ads_AdView_secondaryTextColor=2;
		public static final int com_admob_android_ads_AdView_backgroundColor=0;
		public static final int[] com_admob_android_ads_AdView = 
		{
			R.attr.backgroundColor,
			R.attr.primaryTextColor,
			R.attr.secondaryTextColor,
			R.attr.keywords,
			R.attr.refreshInterval
		};
		
		public static final int com_norlato_taskxp_view_AttributeIconView_attributeTitle=1;
		public static final int com_norlato_taskxp_view_AttributeIconView_attributeImage=0;
		public static final int[] com_norlato_taskxp_view_AttributeIconView = 
		{
			R.attr.attributeImage, 
			R.attr.attributeTitle
		};
	};
	
	public static final class xml 
	{
		public static final int preferences=2130968576;
	}
	
	public static final class style 
	{
		public static final int HeaderText = 2131230730;
		public static final int FirstHeaderText = 2131230731;
		public static final int DescriptionText = 2131230729;
		
		public static final int ActionBarItem = 2131230721;
		public static final int ActionBar = 2131230720;
		public static final int ActionBarHomeItem = 2131230722;
		public static final int ActionBarProgressBar = 2131230723;
		public static final int OFLoading=2131230724;
		public static final int OFNestedWindow=2131230725;
		public static final int borderlessStyle=2131230726;
		public static final int dialogBackgroundStyle=2131230727;
		public static final int ShadowedText=2131230728;
	}
	
	public static final class string 
	{
		public static final int hello = 2131165184;
	    public static final int app_name = 2131165185;
	    public static final int actionbar_activity_not_found = 2131165186;
	    public static final int emptystring = 2131165526;
	    public static final int name = 2131165528;
	    public static final int points = 2131165531;
	    public static final int effect = 2131165532;
	    public static final int progress = 2131165275;
	    public static final int priority_one_up = 2131165537;
	    public static final int low_priority_tasks = 2131165534;
	    public static final int high_priority_tasks = 2131165535;
	    
		public final static int DLG_confirm_title = 2131165191; 
		public final static int DLG_done = 2131165198; 
		public final static int DLG_close = 2131165197; 
		public final static int DLG_error = 2131165199; 
		public final static int DLG_error_generic = 2131165200; 
		public final static int DLG_wait = 2131165201; 
		public final static int DLG_no = 2131165196; 
		public final static int DLG_error_title = 2131165194; 
		public final static int DLG_yes = 2131165195; 
		public final static int DLG_question_title = 2131165192; 
		public final static int DLG_information_title = 2131165193;
		
		public static final int SyP_progress = 2131165202; 
		public static final int SyP_progress_toast = 2131165203;
		public static final int SyP_label = 2131165204;
		public static final int SyP_ioerror = 2131165205;
		
		public static final int sync_status_loggedout = 2131165207; 
		public static final int sync_status_ongoing = 2131165208; 
		public static final int sync_status_success = 2131165209; 
		public static final int sync_status_failed = 2131165210; 
		public static final int sync_status_failed_subtitle = 2131165211; 
		public static final int sync_status_never = 2131165212; 
		public static final int sync_SPr_group_options = 2131165213; 
		public static final int sync_SPr_interval_title = 2131165214; 
		public static final int sync_SPr_interval_desc_disabled = 2131165215; 
		public static final int sync_SPr_interval_desc = 2131165216; 
		public static final int sync_SPr_bgwifi_title = 2131165217; 
		public static final int sync_SPr_bgwifi_desc_enabled = 2131165218; 
		public static final int sync_SPr_bgwifi_desc_disabled = 2131165219; 
		public static final int sync_SPr_group_actions = 2131165220; 
		public static final int sync_SPr_sync = 2131165221; 
		public static final int sync_SPr_sync_log_in = 2131165222; 
		public static final int sync_SPr_forget = 2131165223; 
		public static final int sync_SPr_forget_description = 2131165224; 
		public static final int sync_SPr_status_key = 2131165187;
		public static final int sync_SPr_bgwifi_key = 2131165188;
		public static final int sync_SPr_sync_key = 2131165189;
		public static final int sync_SPr_forget_key = 2131165190;
		public static final int sync_SPr_group_status = 2131165206;
		public static final int sync_forget_confirm = 2131165225;
		public static final int achievement_completed = 2131165315; 
		public static final int achievements = 2131165313; 
		public static final int achievements2 = 2131165314;
		public static final int of_device = 2131165240; 
		public static final int of_loading_feint = 2131165241; 
		public static final int of_no = 2131165242; 
		public static final int of_yes = 2131165243; 
		public static final int of_cant_compress_blob = 2131165247; 
		public static final int of_profile_url_null = 2131165235; 
		public static final int of_low_memory_profile_pic = 2131165236; 
		public static final int of_profile_picture_download_failed = 2131165237; 
		public static final int of_nodisk = 2131165238; 
		public static final int of_unexpected_response_format = 2131165230; 
		public static final int of_profile_pic_changed = 2131165258; 
		public static final int of_no_video = 2131165260; 
		public static final int of_offline_notification = 2131165265; 
		public static final int of_offline_notification_line2 = 2131165266; 
		public static final int of_key_cannot_be_null = 2131165226;
		public static final int of_secret_cannot_be_null = 2131165227;
		public static final int of_id_cannot_be_null = 2131165228;
		public static final int of_name_cannot_be_null = 2131165229;
		public static final int of_unknown_server_error = 2131165231;
		public static final int of_null_icon_url = 2131165232;
		public static final int of_achievement_unlock_null = 2131165233;
		public static final int of_achievement_load_null = 2131165234;
		public static final int of_sdcard = 2131165239;
		public static final int of_ok = 2131165244;
		public static final int of_cancel = 2131165245;
		public static final int of_io_exception_on_download = 2131165246;
		public static final int of_no_blob = 2131165248;
		public static final int of_achievement_unlocked = 2131165249;
		public static final int of_timeout = 2131165250;
		public static final int of_bitmap_decode_error = 2131165251;
		public static final int of_file_not_found = 2131165252;
		public static final int of_error_parsing_error_message = 2131165253;
		public static final int of_server_error_code_format = 2131165254;
		public static final int of_ioexception_reading_body = 2131165255;
		public static final int of_switched_accounts = 2131165256;
		public static final int of_now_logged_in_as_format = 2131165257;
		public static final int of_crash_report_query = 2131165259;
		public static final int of_home = 2131165261;
		public static final int of_banned_dialog = 2131165262;
		public static final int of_settings = 2131165263;
		public static final int of_exit_feint = 2131165264;
		public static final int of_score_submitted_notification = 2131165267;
		public static final int of_malformed_request_error = 2131165268;
		public static final int astridintegration = 2131165281; 
		public static final int toastscreen = 2131165283; 
		public static final int integratewithastrid = 2131165297; 
		public static final int integratewithastrid_description = 2131165298; 
		public static final int astridsync = 2131165301; 
		public static final int astridsync_description = 2131165302; 
		public static final int gtasksintegrateion = 2131165282; 
		public static final int integratewithgtasks = 2131165303; 
		public static final int integratewithgtasks_description = 2131165304; 
		public static final int gtasksautosync = 2131165305; 
		public static final int gtasksautosync_description = 2131165306; 
		public static final int gtaskssyncinterval = 2131165307; 
		public static final int gtaskindentation = 2131165308; 
		public static final int gtaskindentation_description = 2131165309; 
		public static final int preferedapp = 2131165310; 
		public static final int preferedapp_description = 2131165311; 
		public static final int synchronizing = 2131165312; 
		public static final int integration = 2131165280;
		public static final int visuals = 2131165284;
		public static final int showachievementnotification = 2131165285;
		public static final int showachievementnotification_description = 2131165286;
		public static final int showlevelupnotification = 2131165287;
		public static final int showlevelupnotification_description = 2131165288;
		public static final int showearnedxptoast = 2131165289;
		public static final int showearnedxptoast_description = 2131165290;
		public static final int showadvancedtoast = 2131165291;
		public static final int showadvancedtoast_description = 2131165292;
		public static final int showextrastoast = 2131165293;
		public static final int showextrastoast_description = 2131165294;
		public static final int showprogresstoast = 2131165295;
		public static final int showprogresstoast_description = 2131165296;
		
		public static final int astridshowxp_description = 2131165300; 
		public static final int appslayer = 2131165348; 
	    public static final int appslayer_description = 2131165349; 
	    public static final int assassination = 2131165340; 
	    public static final int Assassination_description = 2131165341; 
		public static final int astridshowxp = 2131165299;
		public static final int hero = 2131165277;
		public static final int description = 2131165270;
	    public static final int level_up = 2131165271;
	    public static final int level_up_long = 2131165272;
		public static final int loot = 2131165276;
		public static final int settings = 2131165274;
		public static final int tasks = 2131165273;
		public static final int author = 2131165269;
		public static final int notifications = 2131165279;
		
	    public static final int done = 2131165278;
	    public static final int activate = 2131165463;
	    public static final int getting_started = 2131165328;
	    public static final int getting_started_description = 2131165329;
	    public static final int rainbow = 2131165318;
	    public static final int rainbow_description = 2131165319;
	    public static final int rainbow_double = 2131165320;
	    public static final int rainbow__double_description = 2131165321;
	    public static final int dont_panic = 2131165322;
	    public static final int dont_panic_description = 2131165323;
	    public static final int marathon = 2131165332;
	    public static final int marathon_description = 2131165333;
	    public static final int sweet_sixteen = 2131165330;
	    public static final int sweet_sixteen_description = 2131165331;
	    public static final int century = 2131165324;
	    public static final int century_description = 2131165325;
	    public static final int millennium = 2131165326;
	    public static final int millennium_description = 2131165327;
	    public static final int procrastination = 2131165334;
	    public static final int procrastination_description = 2131165335;
	    public static final int onfire = 2131165336;
	    public static final int onfire_description = 2131165337;
	    public static final int overninethousand = 2131165338;
	    public static final int overninethousand_description = 2131165339;
	    public static final int earlofgrey = 2131165342;
	    public static final int earlofgrey_description = 2131165343;
	    public static final int likeafish = 2131165344;
	    public static final int likeafish_description = 2131165345;
	    public static final int finishhim = 2131165346;
	    public static final int finishhim_description = 2131165347;
	    public static final int knockout_description = 2131165351;
	    public static final int knockout = 2131165350;
	    public static final int trooper = 2131165352;
	    public static final int trooper_description = 2131165353;
	    public static final int gladiator = 2131165356;
	    public static final int gladiator_description = 2131165357;
	    public static final int centurion = 2131165354;
	    public static final int centurion_description = 2131165355;
	    public static final int caesar = 2131165358;
	    public static final int caesar_description = 2131165359;
	    public static final int finish_them_all = 2131165360;
	    public static final int finish_them_all_description = 2131165361;
	    public static final int cheater = 2131165362;
	    public static final int cheater_description = 2131165363;
	    public static final int cheeseburger = 2131165364;
	    public static final int cheeseburger_description = 2131165365;
	    public static final int lucky = 2131165366;
	    public static final int lucky_description = 2131165367;
	    public static final int skills = 2131165383;
	    public static final int efficiency = 2131165384;
	    public static final int efficiency_description = 2131165385;
	    public static final int master_efficienator = 2131165368;
	    public static final int master_efficienator_description = 2131165369;
	    public static final int procrastinator = 2131165381;
	    public static final int master_procrastinator = 2131165370;
	    public static final int master_procrastinator_description = 2131165371;
	    public static final int spartan = 2131165374;
	    public static final int spartan_description = 2131165375;
	    public static final int efficienator = 2131165380;
	    public static final int master_effectinator = 2131165372;
	    public static final int master_effectinator_description = 2131165373;
	    public static final int aggroavians = 2131165376;
	    public static final int aggroavians_description = 2131165377;
	    public static final int yodawg = 2131165378;
	    public static final int yodawg_description = 2131165379;
	    public static final int hardhitter = 2131165382;
	    public static final int timetraveler = 2131165388;
	    public static final int timetraveler_description = 2131165389;
	    public static final int phoenix = 2131165392;
	    public static final int phoenix_description = 2131165393;
	    public static final int bluejz = 2131165396;
	    public static final int binary = 2131165316;
	    public static final int binary_description = 2131165317;
	    public static final int bluejz_description = 2131165397;
	    public static final int efficiency_requirements = 2131165387;
	    public static final int efficiency_current = 2131165386;
	    public static final int phoenix_requirements = 2131165395;
	    public static final int phoenix_current = 2131165394;
	    public static final int bluejz_requirements = 2131165399;
	    public static final int bluejz_current = 2131165398;
	    public static final int timetraveler_requirements = 2131165391;
	    public static final int timetraveler_current = 2131165390;
	    public static final int yellow = 2131165400;
	    public static final int yellow_description = 2131165401;
	    public static final int yellow_requirements = 2131165403;
	    public static final int yellow_current = 2131165402;
	    public static final int greyheron = 2131165404;
	    public static final int greyheron_current = 2131165406;
	    public static final int greyheron_description = 2131165405;
	    public static final int greyheron_requirements = 2131165407;
	    public static final int next = 2131165408;
	    public static final int next_description = 2131165409;
	    public static final int next_current_xp = 2131165410;
	    public static final int next_current_timelimit = 2131165411;
	    public static final int next_requirements = 2131165412;
	    public static final int playitsafe = 2131165433;
	    public static final int sleightofhand = 2131165413;
	    public static final int sleightofhand_current = 2131165415;
	    public static final int sleightofhand_description = 2131165414;
	    public static final int sleightofhand_requirements = 2131165416;
	    public static final int playitsafe_bonus = 2131165435;
	    public static final int hero_current_bonus = 2131165422;
	    public static final int hero_current_size = 2131165423;
	    public static final int hero_description = 2131165421;
	    public static final int hero_requirements = 2131165424;
	    public static final int heroes_sword = 2131165425;
	    public static final int heroes_sword_bonus = 2131165427;
	    public static final int heroes_sword_description = 2131165426;
	    public static final int heroes_sword_requirements = 2131165428;
	    public static final int playitsafe_description = 2131165434;
	    public static final int playitsafe_requirements = 2131165436;
	    public static final int outofnowhere = 2131165437;
	    public static final int getbackup = 2131165417;
	    public static final int outofnowhere_bonus = 2131165439;
	    public static final int getbackup_description = 2131165418;
	    public static final int outofnowhere_description = 2131165438;
	    public static final int getbackup_current = 2131165419;
	    public static final int outofnowhere_requirements = 2131165440;
	    public static final int getbackup_requirements = 2131165420;
	    public static final int closecall = 2131165445;
	    public static final int closecall_bonus = 2131165447;
	    public static final int closecall_requirements = 2131165448;
	    public static final int closecall_description = 2131165446;
	    public static final int getagrip = 2131165429;
	    public static final int getagrip_bonus = 2131165431;
	    public static final int getagrip_description = 2131165430;
	    public static final int getagrip_requirements = 2131165432;
	    public static final int micromanager = 2131165449;
	    public static final int micromanager_bonus = 2131165451;
	    public static final int micromanager_requirements = 2131165452;
	    public static final int micromanager_description = 2131165450;
	    public static final int casual = 2131165453;
	    public static final int casual_bonus = 2131165455;
	    public static final int casual_requirements = 2131165456;
	    public static final int taskslayer = 2131165458;
	    public static final int taskslayer_bonus = 2131165460;
	    public static final int taskslayer_requirements = 2131165461;
	    public static final int casual_description = 2131165454;
	    public static final int taskslayer_description = 2131165459;
	    public static final int nighthowler_requirements = 2131165444;
	    public static final int nighthowler_description = 2131165442;
	    public static final int nighthowler = 2131165441;
	    public static final int nighthowler_bonus = 2131165443;
	    
	    public static final int attributes = 2131165506;
	    public static final int attributes_speed = 2131165507;
	    public static final int attributes_will = 2131165508;
	    public static final int attributes_strength = 2131165509;
	    public static final int attributes_speed_short = 2131165510;
	    public static final int attributes_will_short = 2131165511;
	    public static final int attributes_strength_short = 2131165512;
	    public static final int attributes_points_available = 2131165513;
	    public static final int skillpoints = 2131165514;
	    public static final int reset_skills = 2131165515;
	    public static final int reset_skills_confirm = 2131165516;
	    public static final int reset_skills_confirm_yes = 2131165517;
	    public static final int reset_skills_confirm_no = 2131165518;
	    public static final int reset_attributes = 2131165522;
	    public static final int reset_attributes_cant_title = 2131165519;
	    public static final int reset_attributes_cant_message = 2131165520;
	    public static final int reset_attributes_cant_confirm = 2131165521;
	    public static final int reset_attributes_confirm = 2131165523;
	    public static final int reset_attributes_confirm_yes = 2131165524;
	    public static final int reset_attributes_confirm_no = 2131165525;
	    public static final int add = 2131165527;
	    public static final int remaining_points = 2131165529;
	    public static final int activations = 2131165530;
	    
	    public static final int new_due_date = 2131165539;
	    public static final int modification = 2131165538;
	    public static final int not_overdue = 2131165544;
	    public static final int requirements = 2131165533;
	    public static final int base = 2131165536;
	    public static final int reset_skills_summary = 2131165540;
	    public static final int reset_skills_title = 2131165541;
	    public static final int manual_synchronization_summary = 2131165542;
	    public static final int manual_synchronization_title = 2131165543;
	    public static final int greeting = 2131165545;
	    
	    public static final int level = 2131165465;
	    public static final int powers = 2131165462;
	    
	    public static final int level_short = 2131165466; 
	    public static final int powers_level_up_progress = 2131165464;
	    public static final int none = 2131165457;
	    public static final int unlockprogress = 2131165467;
	    public static final int powers_time_remaining = 2131165468;
	    public static final int powers_active_info = 2131165469;
	    public static final int powers_time_remaining_info = 2131165470;
	    public static final int powers_level_up_to_power_up = 2131165471;
	    
	    
	    public static final int sprint_power_name = 2131165472;
	    public static final int sprint_power_description = 2131165473;
	    public static final int sprint_power_unlock = 2131165474;
	    public static final int double_ = 2131165477;
	    public static final int half = 2131165478;
	    public static final int sprint_power_level_up_effect = 2131165475;
	    public static final int sprint_power_active = 2131165476;
	    
	    public static final int halo_power_name = 2131165479;
	    public static final int halo_power_description = 2131165480;
	    public static final int halo_power_unlock = 2131165481;
	    
	    public static final int markofdeath_power_name = 2131165482;
	    public static final int markofdeath_power_description = 2131165483;
	    public static final int markofdeath_power_unlock = 2131165484;
	    
	    public static final int overcharge_power_name = 2131165485;
	    public static final int overcharge_power_description = 2131165486;
	    public static final int overcharge_power_unlock_description = 2131165487;
	    public static final int overcharepower_level_up_effect = 2131165488;
	    
	    public static final int ressurect_power_name = 2131165489;
	    public static final int ressurect_power_unlock = 2131165491;
	    public static final int ressurect_power_description = 2131165490;
	    
	    public static final int swap_power_name = 2131165495;
	    public static final int swap_power_description = 2131165496;
	    public static final int swap_power_unlock = 2131165497;
	    
	    public static final int vacation_power_name = 2131165492;
	    public static final int vacation_power_description = 2131165493;
	    public static final int vacation_power_unlock = 2131165494;
	    
	    public static final int catchup_power_name = 2131165502;
	    public static final int catchup_power_description = 2131165503;
	    public static final int catchup_power_unlock_description = 2131165504;
	    public static final int catchup_power_level_up_effect = 2131165505;
	    
	    public static final int oneup_power_name = 2131165498;
	    public static final int oneup_power_description = 2131165499;
	    public static final int oneup_power_unlock_description = 2131165500;
	    public static final int oneup_power_level_up_effect = 2131165501;
	    
	    
	}

	public static final class menu {
	    public static final int of_dashboard = 2131427328; 
	}

	public static final class layout {
	    public static final int of_achievement_notification = 2130903053; 
	    public static final int achievement = 2130903040; 
	    public static final int achievementlistscreen = 2130903042; 
	    public static final int achievementscreen = 2130903044;
	    public static final int achievement_fragment_layout = 2130903041;
	    
		public static final int main = 2130903052;
		
	    public static final int of_nested_window = 2130903055; 
	    public static final int of_native_loader = 2130903054; 
	    public static final int of_two_line_notification = 2130903057; 
	    public static final int of_simple_notification = 2130903056; 
	    
		public static final int skillscreen = 2130903068;
		public static final int skills_fragment_layout =2130903067;
	    public static final int attributesscreen = 2130903047; 
	    
		public static final int skilltab = 2130903071; 
	    public static final int attributeview = 2130903048; 
	    public static final int homeicon = 2130903050; 
	    public static final int settingsscreen = 2130903065; 
	    public static final int skillsmaintablayout = 2130903069; 
	    public static final int skilltreelayout = 2130903072; 
	    public static final int skilllevellayout = 2130903066; 
	    public static final int skillsmalllayout = 2130903070; 
	    
		public static final int achievementnotification = 2130903043;
		public static final int levelupnotification = 2130903051;
		public static final int progressnotification = 2130903063;
		public static final int toasticon = 2130903074;
		public static final int xptoastlayout = 2130903075;
		
	    public static final int powersdetails = 2130903059; 
	    public static final int powersmall = 2130903061; 
	    public static final int powersmallgrid = 2130903062; 
	    public static final int powerslistscreen = 2130903060; 
	    
	    public static final int status_preference = 2130903073;
	    
	    public static final int requirement_layout = 2130903064;
		public static final int powers_fragment_layout = 2130903058;
		
		public static final int actionbar = 2130903045;
		public static final int actionbar_item = 2130903046;
		public static final int customprogressbar_layout = 2130903049;
	}

	public static final class id 
	{
		public static final int of_achievement_score_icon = 2131492921; 
		public static final int of_ll_logo_image = 2131492927; 
		public static final int of_icon = 2131492928; 
		public static final int of_text = 2131492929;
		public static final int of_text1 = 2131492930;
		public static final int of_text2 = 2131492931;
	    public static final int of_achievement_notification = 2131492916; 
	    public static final int of_achievement_icon = 2131492917; 
	    public static final int of_achievement_text = 2131492919; 
	    public static final int of_achievement_score = 2131492920; 
	    public static final int of_achievement_progress_icon = 2131492922; 
		public static final int nested_window_root = 2131492924;
		public static final int web_view = 2131492926; 
		public static final int progress = 2131492923; 
		
		public static final int widget44 = 2131492905;
		public static final int icon_image = 2131492906;
		public static final int icon_notification_ring = 2131492907;
		public static final int icon_notification_text = 2131492908;
		public static final int icon_text = 2131492909;
		
		public static final int homegrid = 2131492910;
		public static final int xpbararea = 2131492911;
		public static final int of_achievement_icon_frame = 2131492918;
		public static final int progressBarText = 2131492904;
		public static final int progressBar = 2131492903;
		public static final int rightText = 2131492902;
		public static final int leftText = 2131492901;
		public static final int pointsRemaining = 2131492897;
		public static final int pointsRemainingList = 2131492968;
		public static final int skillsBottomBar = 2131492896;
		public static final int attributes_will_view = 2131492894;
		public static final int attributes_strength_view = 2131492895;
		public static final int attributes_speed_view = 2131492893;
		public static final int actionbar_title = 2131492891;
		public static final int actionbar_item = 2131492892;
		public static final int actionbar_progress = 2131492890;
		public static final int actionbar_actions = 2131492889;
		public static final int actionbar_home_is_back = 2131492888;
		public static final int actionbar_home_btn = 2131492887;
		public static final int actionbar_home_bg = 2131492886;
		public static final int actionbar_home_logo = 2131492885;
		public static final int actionbar_home = 2131492884;
		public static final int screen = 2131492883;
		public static final int actionbar = 2131492875;
		
		public static final int backgroundimage = 2131492879;
		public static final int showhomedummy = 2131492882;
		public static final int notification_description = 2131492878;
		public static final int achievementdescription = 2131492881;
		public static final int achievement_layout = 2131492864;
		public static final int achievementbackgroundimage = 2131492865;
		public static final int achievement_icon_image = 2131492866;
		public static final int achievement_name_text = 2131492867;
		public static final int achievement_ap_text = 2131492868;
		public static final int achievement_description_text = 2131492869;
		public static final int achievement_xpbar = 2131492870;
		public static final int achievements = 2131492872;
		public static final int achievementimage = 2131492880;
		public static final int barText = 2131492871;
		public static final int achievementdetails = 2131492874;
		public static final int titles = 2131492873;
	    
		public static final int frameLayout = 2131492925;
		public static final int notification_image = 2131492876;
		public static final int notification_name = 2131492877;
		public static final int notification_barText = 2131492961;
		public static final int notification_progress = 2131492960;
		public static final int progress_notification_image = 2131492958;
		public static final int progress_notification_title = 2131492959;
		
		public static final int powersDetailsFragment = 2131492934;
		public static final int powers = 2131492932;
		public static final int powersGridFragment = 2131492933;
		public static final int powersgrid = 2131492950;
		
		public static final int powerUnlockInfotext = 2131492943;
		
		public static final int powerimage = 2131492935;
		public static final int powerlevellockimage = 2131492936;
		public static final int powerdescription = 2131492937;
		
		public static final int powersLevelsProgressBar = 2131492947;
		public static final int powerlevelinfotext = 2131492946;
		public static final int requirementLayout = 2131492948;
		public static final int powerRequirementLayout = 2131492949;
		public static final int unlockLayout = 2131492942;
		public static final int timeRemainingLayout = 2131492940;
		public static final int powersUnlockProgressBar = 2131492944;
		public static final int power_unlock_text = 2131492957;
		
		public static final int power_level_icon = 2131492952;
		public static final int power_activate_button = 2131492955;
		public static final int power_description_text = 2131492956;
		public static final int power_activeInfoTextView = 2131492939;
		
		public static final int activeInfoLayout = 2131492938;
		public static final int levelProgressLayout = 2131492945;
		
		public static final int atribute_icon = 2131492898;
		public static final int attribute_name_text = 2131492899;
		public static final int attribute_value_text = 2131492900;
		
		public static final int pointsText = 2131492981;
		public static final int nextLevelText = 2131492913;
		public static final int xpbar = 2131492914;
		public static final int xpText = 2131492915;
		
		public static final int currentLevelText = 2131492912;
		
		public static final int requirementsText = 2131492977;
		public static final int effectText = 2131492976;
		
		public static final int effectslayout = 2131492992;
		
		public static final int requirement_text = 2131492964;
		public static final int requirement_icon = 2131492962;
		public static final int requirement_name = 2131492963;
		
		public static final int skilltreeFirstFrame = 2131492967;
		public static final int skillscointaner = 2131492965;
		public static final int tabscontainer = 2131492966;
		public static final int skillsmallbackgroundimage = 2131492978;
		public static final int skilltreeSecondFrame = 2131492969;
		public static final int skilltreeThirdFrame = 2131492970;
		
		public static final int skillDetailsFrame = 2131492971;

		
		public static final int skilltext = 2131492982;
		public static final int skillicon = 2131492979;
		public static final int smalllock = 2131492980;
		
		
		
		public static final int skilltabtext = 2131492984;
		
		public static final int skilltabicon = 2131492983;
		
		public static final int skillBarText = 2131492975;
		public static final int skilldescription = 2131492974;
		public static final int skillimage = 2131492973;
		public static final int skillbackgroundimage = 2131492972;
	    public static final int toast_layout_root = 2131492989;
	    public static final int text = 2131492990;
	    
	    public static final int exit_feint = 2131492995; 
	    public static final int settings = 2131492994; 
	    public static final int home = 2131492993; 
	    
	    public static final int status = 2131492985;
	    public static final int toasticonimage = 2131492986;
	    public static final int toasticontext = 2131492987;
	    public static final int toasticonextra = 2131492988;
	    
	    public static final int toastbasexptext = 2131492991; 
	    
	    
	    
	    public static final int power_name_text = 2131492954;
	    public static final int power_icon = 2131492951;
	    public static final int power_lock = 2131492953;
		
		public static final int power_time_remaining_textview = 2131492941;
	}

	public static final class drawable {
		public static final int next = 2130837608;
	    public static final int help = 2130837581; 
	    public static final int lock = 2130837591; 
	    public static final int logo = 2130837592; 
	    public static final int of_achievement_icon_frame = 2130837618; 
	    public static final int of_achievement_icon_locked = 2130837619; 
	    public static final int of_achievement_icon_unlocked = 2130837620; 
	    public static final int of_achievement_notification_bkg = 2130837621; 
	    public static final int of_achievement_notification_locked = 2130837622; 
	    public static final int of_icon_highscore_notification = 2130837627; 
	    public static final int of_ll_logo = 2130837628; 
	    public static final int of_native_loader = 2130837629; 
	    public static final int of_native_loader_frame = 2130837630; 
	    public static final int of_native_loader_leaf = 2130837631; 
	    public static final int of_native_loader_progress = 2130837632; 
	    public static final int of_native_loader_progress_01 = 2130837633; 
	    public static final int of_native_loader_progress_02 = 2130837634; 
	    public static final int of_native_loader_progress_03 = 2130837635; 
	    public static final int of_native_loader_progress_04 = 2130837636; 
	    public static final int of_native_loader_progress_05 = 2130837637; 
	    public static final int of_native_loader_progress_06 = 2130837638; 
	    public static final int of_native_loader_progress_07 = 2130837639; 
	    public static final int of_native_loader_progress_08 = 2130837640; 
	    public static final int of_native_loader_progress_09 = 2130837641; 
	    public static final int of_native_loader_progress_10 = 2130837642; 
	    public static final int of_native_loader_progress_11 = 2130837643; 
	    public static final int of_native_loader_progress_12 = 2130837644; 
	    public static final int of_notification_bkg = 2130837645; 
	    public static final int openfeint_leaf = 2130837650; 
		
		public static final int achievement_small = 2130837505;
		public static final int acheivement = 2130837504;
		public static final int agroavians_small = 2130837515;
	    public static final int icon = 2130837586; 
	    
		public static final int actionbar_back_indicator = 2130837506;
		public static final int background_selector_blue = 2130837521;
		public static final int background_selector_blue_small = 2130837522;
		public static final int background_selector_grey = 2130837523;
		public static final int background_selector_grey_small = 2130837524;

		public static final int bottembar = 2130837539;
		
		public static final int actionbar_btn = 2130837508;
		public static final int actionbar_btn_normal = 2130837509;
		public static final int actionbar_btn_pressed = 2130837510;
		public static final int actionbar_seperator = 2130837511;
		
		public static final int progressbarachievement = 2130837665;
		
		public static final int testbackground2 = 2130837698;
		public static final int testbackground = 2130837697;
		public static final int dividerrotate = 2130837553;
		public static final int divider = 2130837552;
			
		public static final int progressbarprogress = 2130837666;
		public static final int skills = 2130837677;
		public static final int settings = 2130837676;
		public static final int attributes = 2130837520;
		public static final int powers = 2130837658;
		
		public static final int progressbar = 2130837664;
		public static final int progress = 2130837662;
		
		public static final int agroavians = 2130837514;
		public static final int lucky = 2130837595;
		public static final int centurion = 2130837546;
		public static final int yodawg = 2130837709;
		public static final int yodawg_small = 2130837710;
		public static final int finishthemall = 2130837566;
		public static final int binary = 2130837534;
		public static final int binary_small = 2130837535;
		public static final int phoenix = 2130837653;
		public static final int phoenix_small = 2130837654;


		public static final int assasination_small = 2130837519;
		public static final int finishhim_small = 2130837565;
		public static final int caesar_small = 2130837541;

		public static final int ninethousand = 2130837612;

		public static final int herosshoulderpad = 2130837584;
		
	    public static final int rumble = 2130837674; 
	    public static final int tasks = 2130837696; 
	    public static final int backgroundgrey_pressed = 2130837530;
	    public static final int backgroundblue_pressed = 2130837526;
	    public static final int backgroundgrey_pressed_small = 2130837531;
	    public static final int backgroundblue_pressed_small = 2130837527;
		public static final int backgroundgrey_small= 2130837532;
		public static final int backgroundblue_small= 2130837528;
		
		public static final int backgroundgrey= 2130837529;
		public static final int backgroundblue= 2130837525;
		
		public static final int levelup_small= 2130837588;
		public static final int rumble_small = 2130837675; 
		public static final int will = 2130837708; 
		public static final int taskreaper_small = 2130837695;
		public static final int love_small = 2130837594;
		public static final int swordoftaskcompletion = 2130837690;
		public static final int swordoftaskcompletion_small= 2130837691;
		public static final int millenniumfalcon= 2130837605;
		public static final int millenniumfalcon_small= 2130837606;
		public static final int gladiator_small = 2130837574;
		
		public static final int getonthehorse= 2130837569;
		public static final int getonthehorse_small= 2130837570;
		public static final int playitsafe_small= 2130837656;
		public static final int strength= 2130837685;
		public static final int nothingdone_small= 2130837615;
		public static final int minilogo= 2130837607;
		public static final int greyheron_small = 2130837576;
		public static final int mellowyellow= 2130837601;
		public static final int mellowyellow_small= 2130837602;
		
		public static final int cheezeburger= 2130837548;
		public static final int cheezeburger_small= 2130837549;
		public static final int procrastinator = 2130837660;
		public static final int hardhitter= 2130837579;
		public static final int earlofgrey= 2130837558;
		public static final int bluejz= 2130837537;
		
		public static final int nighthowler= 2130837610;
		public static final int nighthowler_small= 2130837611;
		
	    public static final int of_feint_points_white = 2130837623; 
		
		public static final int toastbox = 2130837703; 
		
		public static final int activate= 2130837512;

		public static final int appslayer = 2130837516;
		public static final int appslayer_small = 2130837517;
		public static final int hero = 2130837582;
		public static final int hero_small = 2130837583;
		public static final int notificationring = 2130837616;
		
		public static final int notificationring_small = 2130837617;
		
		public static final int actionbar_background = 2130837507;
		public static final int add = 2130837513;
		public static final int assasination = 2130837518;
		public static final int bar_logo = 2130837533;
		public static final int blank = 2130837536;
		public static final int bluejz_small = 2130837538;
		public static final int caesar = 2130837540;
		public static final int casual = 2130837542;
		public static final int casual_small = 2130837543;
		public static final int catchup = 2130837544;
		public static final int catchup_small = 2130837545;
		public static final int centurion_small = 2130837547;
		public static final int closecall = 2130837550;
		public static final int closecall_small = 2130837551;
		public static final int dont_panic = 2130837554;
		public static final int dont_panic_small = 2130837555;
		public static final int doublerainbow = 2130837556;
		public static final int doublerainbow_small = 2130837557;
		public static final int earlofgrey_small = 2130837559;
		public static final int efficiency = 2130837560;
		public static final int efficiency_small = 2130837561;
		public static final int efficionator = 2130837562;
		public static final int efficionator_small = 2130837563;
		public static final int finishhim = 2130837564;
		public static final int finishthemall_small = 2130837567;
		public static final int frame_layout_shape = 2130837568;
		public static final int getting_started = 2130837571;
		public static final int getting_started_small = 2130837572;
		public static final int gladiator = 2130837573;
		public static final int greyheron = 2130837575;
		public static final int halo = 2130837577;
		public static final int halo_small = 2130837578;
		public static final int hardhitter_small = 2130837580;
		public static final int herosshoulderpad_small = 2130837585;
		public static final int levelup = 2130837587;
		public static final int likeafish = 2130837589;
		public static final int likeafish_small = 2130837590;
		public static final int love = 2130837593;
		public static final int lucky_small = 2130837596;
		public static final int marathon = 2130837597;
		public static final int marathon_small = 2130837598;
		public static final int markofdeath = 2130837599;
		public static final int markofdeath_small = 2130837600;
		public static final int micromanager = 2130837603;
		public static final int micromanager_small = 2130837604;
		public static final int next_small = 2130837609;
		public static final int ninethousand_small = 2130837613;
		public static final int nothingdone = 2130837614;
		public static final int of_icon_dashboard_exit = 2130837624;
		public static final int of_icon_dashboard_home = 2130837625;
		public static final int of_icon_dashboard_settings = 2130837626;
		public static final int oneup = 2130837646;
		public static final int oneup_small = 2130837647;
		public static final int onfire = 2130837648;
		public static final int onfire_small = 2130837649;
		public static final int overcharge = 2130837651;
		public static final int overcharge_small = 2130837652;
		public static final int playitsafe = 2130837655;
		public static final int pointsholder = 2130837657;
		public static final int powers_small = 2130837659;
		public static final int procrastinator_small = 2130837661;
		public static final int progress_small = 2130837663;
		public static final int rainbow = 2130837667;
		public static final int rainbow_small = 2130837668;
		public static final int reset = 2130837669;
		public static final int ressurect = 2130837670;
		public static final int ressurect_small = 2130837671;
		public static final int rick = 2130837672;
		public static final int rick_small = 2130837673;
		public static final int slieghtofhand = 2130837678;
		public static final int slieghtofhand_small = 2130837679;
		public static final int spartan = 2130837680;
		public static final int spartan_small = 2130837681;
		public static final int speed = 2130837682;
		public static final int sprint = 2130837683;
		public static final int sprint_small = 2130837684;
		public static final int swap = 2130837686;
		public static final int swap_small = 2130837687;
		public static final int sweetsixteen = 2130837688;
		public static final int sweetsixteen_small = 2130837689;
		public static final int synchronize = 2130837692;
		public static final int synchronize_small = 2130837693;
		public static final int taskreaper = 2130837694;
		public static final int timetraveler = 2130837699;
		public static final int timetraveler_small = 2130837700;
		public static final int timewrap = 2130837701;
		public static final int timewrap_small = 2130837702;
		public static final int trooper = 2130837704;
		public static final int trooper_small = 2130837705;
		public static final int vacation = 2130837706;
		public static final int vacation_small = 2130837707;
	}
	
	public static final class dimen
	{
		public static final int actionbar_height = 2131099648;
		public static final int actionbar_item_height=2131099649;
		public static final int actionbar_item_width=2131099650;
		
		public static final int smallImageSize=2131099651;
		public static final int largeImageSize=2131099652;
		public static final int toastSize = 2131099655; 
		public static final int notificationSize= 2131099654;
		public static final int homescreenSize= 2131099653;
	}
	
	public static final class color 
	{
		public static final int actionbar_title = 2131034113; 
		public static final int actionbar_separator = 2131034112;
		public static final int actionbar_background_end = 2131034115;
		public static final int actionbar_background_start = 2131034114;
		public static final int actionbar_background_item_pressed_end = 2131034117;
		public static final int actionbar_background_item_pressed_start = 2131034116;
		public static final int actionbar_title_shadow = 2131034118;
		
		public static final int importance_1 = 2131034119;
		public static final int importance_2 = 2131034120;
		public static final int importance_3 = 2131034121;
		public static final int importance_4 = 2131034122;
		public static final int importance_5 = 2131034123;
		public static final int importance_6 = 2131034124;
		public static final int of_transparent = 2131034125;
		public static final int progressStartColor = 2131034126;
		public static final int progressCenterColor = 2131034127;
		public static final int progressEndColor = 2131034128;
		public static final int progressBackgroundStart = 2131034129;
		public static final int progressBackgroundEnd = 2131034131;
		public static final int progressBackgroundCenter = 2131034130;	
		
		public static final int darkBlue = 2131034132;
		public static final int lightBlue = 2131034133;
		public static final int grey = 2131034134;
		public static final int darkGrey = 2131034135;
		public static final int text_shadow_color = 2131034136;
		public static final int text_color = 2131034137;
		public static final int ic_tab_textcolor = 2131034138;
		
	}
	
	public static final class attr 
	{
		public static final int title = 2130771968;
		public static final int backgroundColor = 2130771969;
		public static final int primaryTextColor = 2130771970;
		public static final int secondaryTextColor = 2130771971;
		public static final int keywords = 2130771972;
		public static final int refreshInterval = 2130771973;
		
		public static final int attributeImage = 2130771974;
		public static final int attributeTitle = 2130771975;
	}

	
}
