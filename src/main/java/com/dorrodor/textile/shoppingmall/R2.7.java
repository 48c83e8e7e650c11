package com.dorrodor.textile.shoppingmall;

/**
 * Holds resource identifiers as plain int constants, grouped by resource type in nested classes.
 * Every field is static and final with a literal value, so each is a compile-time constant.
 * Constants like these may be used where Java demands one, such as annotation element values and
 * switch case labels. Java copies such values into every class that reads them when that class is
 * compiled. Changing a number here therefore has no effect on already compiled callers until they
 * are rebuilt, and until then they still hold the old value.
 */
public final class R2 {

  /**
   * The lowercase class name mirrors the resource type, so a reference reads as R2.string.name,
   * the same shape as the platform's R.string.name. The file shows only this type. No other nested
   * class exists here to hold other kinds of resources.
   */
  public static final class string {




    /**
     * Names in this class run in strict alphabetical order, and values climb by exactly one per
     * line with no gaps or repeats. The range runs from 0x2540 here to 0x26af on the last field,
     * which is 0x26af - 0x2540 + 1 = 0x170 = 368 entries, one per field. Two names must never
     * share a value, because code that switches or compares on these ids could no longer tell them
     * apart. A new name placed in its alphabetical slot would shift every later value by one.
     * Appending a name out of order instead would break the sorted layout that the rest of the
     * list keeps.
     */
    public static final int mtrl_exceed_max_badge_number_suffix = 0x2540;
    public static final int mtrl_picker_a11y_next_month = 0x2541;
    public static final int mtrl_picker_a11y_prev_month = 0x2542;
    public static final int mtrl_picker_announce_current_selection = 0x2543;
    public static final int mtrl_picker_cancel = 0x2544;
    public static final int mtrl_picker_confirm = 0x2545;
    public static final int mtrl_picker_date_header_selected = 0x2546;
    public static final int mtrl_picker_date_header_title = 0x2547;
    public static final int mtrl_picker_date_header_unselected = 0x2548;
    public static final int mtrl_picker_day_of_week_column_header = 0x2549;
    public static final int mtrl_picker_invalid_format = 0x254a;
    public static final int mtrl_picker_invalid_format_example = 0x254b;
    public static final int mtrl_picker_invalid_format_use = 0x254c;
    public static final int mtrl_picker_invalid_range = 0x254d;
    public static final int mtrl_picker_navigate_to_year_description = 0x254e;
    public static final int mtrl_picker_out_of_range = 0x254f;
    public static final int mtrl_picker_range_header_only_end_selected = 0x2550;
    public static final int mtrl_picker_range_header_only_start_selected = 0x2551;
    public static final int mtrl_picker_range_header_selected = 0x2552;
    public static final int mtrl_picker_range_header_title = 0x2553;
    public static final int mtrl_picker_range_header_unselected = 0x2554;
    public static final int mtrl_picker_save = 0x2555;
    public static final int mtrl_picker_text_input_date_hint = 0x2556;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x2557;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x2558;
    public static final int mtrl_picker_text_input_day_abbr = 0x2559;
    public static final int mtrl_picker_text_input_month_abbr = 0x255a;
    public static final int mtrl_picker_text_input_year_abbr = 0x255b;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x255c;
    public static final int mtrl_picker_toggle_to_day_selection = 0x255d;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x255e;
    public static final int mtrl_picker_toggle_to_year_selection = 0x255f;
    /**
     * The prefixed block above ends at 0x255f and the unprefixed names continue at 0x2560. The
     * prefix has no bearing on the numbering; the next alphabetical name simply takes the next
     * value.
     */
    public static final int net_request_error = 0x2560;
    public static final int no_net = 0x2561;
    public static final int no_period = 0x2562;
    public static final int no_shop_qq_contact = 0x2563;
    public static final int no_url = 0x2564;
    public static final int offline_nfc_prompt = 0x2565;
    public static final int offline_pay_prompt = 0x2566;
    public static final int ok_label = 0x2567;
    public static final int open_account_address_empty = 0x2568;
    public static final int open_account_expiry_date_empty = 0x2569;
    public static final int open_account_input_address = 0x256a;
    public static final int open_account_input_bank_no = 0x256b;
    public static final int open_account_input_id_card = 0x256c;
    public static final int open_account_input_id_card_period = 0x256d;
    public static final int open_account_input_legal_person_name = 0x256e;
    public static final int open_account_input_licence_name = 0x256f;
    public static final int open_account_input_message_code = 0x2570;
    public static final int open_account_input_nation = 0x2571;
    public static final int open_account_input_open_account_name = 0x2572;
    public static final int open_account_input_phone = 0x2573;
    public static final int open_account_input_phone_no = 0x2574;
    public static final int open_account_input_unified_credit_code = 0x2575;
    public static final int open_account_issue_date_empty = 0x2576;
    public static final int open_account_select_bank = 0x2577;
    public static final int open_account_select_city = 0x2578;
    public static final int open_account_select_occupation = 0x2579;
    public static final int open_account_sex_empty = 0x257a;
    public static final int open_account_upload_business_licence = 0x257b;
    public static final int open_account_upload_id_card_back = 0x257c;
    public static final int open_account_upload_id_card_front = 0x257d;
    public static final int open_nfc_prompt = 0x257e;
    public static final int order_amount = 0x257f;
    public static final int order_amount_install = 0x2580;
    public static final int order_number = 0x2581;
    public static final int organization_confirm = 0x2582;
    public static final int page_pay_read_default_num = 0x2583;
    public static final int page_pay_text_title = 0x2584;
    public static final int page_pay_title = 0x2585;
    public static final int param_cancel = 0x2586;
    public static final int param_cancel_risk_block = 0x2587;
    public static final int param_fault = 0x2588;
    public static final int param_success = 0x2589;
    public static final int params_empty_prompt = 0x258a;
    public static final int password = 0x258b;
    public static final int password_input = 0x258c;
    public static final int password_toggle_content_description = 0x258d;
    public static final int path_password_eye = 0x258e;
    public static final int path_password_eye_mask_strike_through = 0x258f;
    public static final int path_password_eye_mask_visible = 0x2590;
    public static final int path_password_strike_through = 0x2591;
    public static final int pay_again = 0x2592;
    public static final int pay_amount = 0x2593;
    public static final int pay_code = 0x2594;
    public static final int pay_code_order_state_paying_loading_title = 0x2595;
    public static final int pay_code_update_err_default_title = 0x2596;
    public static final int pay_code_used_dialog_dialog_return = 0x2597;
    public static final int pay_code_used_dialog_pay_again = 0x2598;
    public static final int pay_code_used_dialog_title = 0x2599;
    public static final int pay_failure_tips = 0x259a;
    public static final int pay_query = 0x259b;
    public static final int pay_remind = 0x259c;
    public static final int pay_success_dialog_finish = 0x259d;
    public static final int pay_success_dialog_no_receipt = 0x259e;
    public static final int pay_success_dialog_pay_again = 0x259f;
    public static final int pay_success_dialog_title = 0x25a0;
    public static final int pay_success_online_dialog_return = 0x25a1;
    public static final int pay_success_online_dialog_title = 0x25a2;
    public static final int pay_way = 0x25a3;
    public static final int permission_rationale_message = 0x25a4;
    public static final int permission_rationale_title = 0x25a5;
    public static final int phoenix_message_max_number = 0x25a6;
    public static final int phoenix_message_min_number = 0x25a7;
    public static final int phone_number = 0x25a8;
    public static final int phone_permission_denied_dialog_feedback = 0x25a9;
    public static final int phone_permission_denied_dialog_title = 0x25aa;
    public static final int pick_image_intent_chooser_title = 0x25ab;
    public static final int picker_cancel = 0x25ac;
    public static final int picker_day = 0x25ad;
    public static final int picker_hour = 0x25ae;
    public static final int picker_minute = 0x25af;
    public static final int picker_month = 0x25b0;
    public static final int picker_sure = 0x25b1;
    public static final int picker_title = 0x25b2;
    public static final int picker_year = 0x25b3;
    public static final int picture_all_audio = 0x25b4;
    public static final int picture_audio_empty = 0x25b5;
    public static final int picture_camera = 0x25b6;
    public static final int picture_camera_roll = 0x25b7;
    public static final int picture_cancel = 0x25b8;
    public static final int picture_completed = 0x25b9;
    public static final int picture_done_front_num = 0x25ba;
    public static final int picture_empty = 0x25bb;
    public static final int picture_empty_audio_title = 0x25bc;
    public static final int picture_empty_title = 0x25bd;
    public static final int picture_jurisdiction = 0x25be;
    public static final int picture_long_chart = 0x25bf;
    public static final int picture_min_img_num = 0x25c0;
    public static final int picture_pause_audio = 0x25c1;
    public static final int picture_photograph = 0x25c2;
    public static final int picture_play_audio = 0x25c3;
    public static final int picture_please_select = 0x25c4;
    public static final int picture_preview = 0x25c5;
    public static final int picture_prompt = 0x25c6;
    public static final int picture_prompt_content = 0x25c7;
    public static final int picture_quit_audio = 0x25c8;
    public static final int picture_record_video = 0x25c9;
    public static final int picture_rule = 0x25ca;
    public static final int picture_save_error = 0x25cb;
    public static final int picture_save_success = 0x25cc;
    public static final int picture_stop_audio = 0x25cd;
    public static final int picture_take_picture = 0x25ce;
    public static final int picture_tape = 0x25cf;
    public static final int please_input_password = 0x25d0;
    /**
     * The digits in these four names are part of the names only and play no role in the ids.
     * pos_pay_status_0000 through pos_pay_status_1019 get the consecutive values 0x25d1, 0x25d2,
     * 0x25d3 and 0x25d4, following alphabetical order rather than the numbers in the suffix. Code
     * that holds a status string such as "1011" cannot do arithmetic on it to reach the matching
     * field here. It has to map each suffix to its field by name.
     */
    public static final int pos_pay_status_0000 = 0x25d1;
    public static final int pos_pay_status_1000 = 0x25d2;
    public static final int pos_pay_status_1011 = 0x25d3;
    public static final int pos_pay_status_1019 = 0x25d4;
    public static final int pos_pwd_display_yiqianbao = 0x25d5;
    /**
     * The ppplugin_ names fill the rest of the class, from 0x25d6 up to 0x26af. Because ordering
     * is alphabetical over the whole name, the words within a name decide where it lands. For
     * example, ppplugin_add_card_username_hint (0x25df) comes before ppplugin_add_cardnum_title
     * (0x25e0), since '_' sorts before 'n'.
     */
    public static final int ppplugin_accountpay_prompt = 0x25d6;
    public static final int ppplugin_accountpay_prompt_unable = 0x25d7;
    public static final int ppplugin_add_card_input_prompt = 0x25d8;
    public static final int ppplugin_add_card_input_wrong_prompt = 0x25d9;
    public static final int ppplugin_add_card_num_prompt = 0x25da;
    public static final int ppplugin_add_card_supportcard_credit = 0x25db;
    public static final int ppplugin_add_card_supportcard_debit = 0x25dc;
    public static final int ppplugin_add_card_supportcard_prepaid = 0x25dd;
    public static final int ppplugin_add_card_supportcard_prompt = 0x25de;
    public static final int ppplugin_add_card_username_hint = 0x25df;
    public static final int ppplugin_add_cardnum_title = 0x25e0;
    public static final int ppplugin_addcard_card_hint = 0x25e1;
    public static final int ppplugin_addcard_cardnum_hint = 0x25e2;
    public static final int ppplugin_addcard_keepcard_prompt = 0x25e3;
    public static final int ppplugin_addcard_notice_prompt = 0x25e4;
    public static final int ppplugin_bindcard_add_prompt = 0x25e5;
    public static final int ppplugin_bindcard_empty_prompt = 0x25e6;
    public static final int ppplugin_bindcard_success_prompt = 0x25e7;
    public static final int ppplugin_bindphone_prompt = 0x25e8;
    /**
     * The _left and _right pairs, such as this one and ppplugin_smsphone_prompt_left and _right,
     * are two separate ids. Nothing in this class ties one of a pair to the other, so whatever
     * joins them has to look up both.
     */
    public static final int ppplugin_brackets_prompt_left = 0x25e9;
    public static final int ppplugin_brackets_prompt_right = 0x25ea;
    public static final int ppplugin_card_notfit_name_prompt = 0x25eb;
    public static final int ppplugin_card_notfit_name_prompt_beijing_bank = 0x25ec;
    public static final int ppplugin_cardinfo_card_prompt_after = 0x25ed;
    public static final int ppplugin_cardinfo_card_prompt_front = 0x25ee;
    public static final int ppplugin_cardname_empty_prompt = 0x25ef;
    public static final int ppplugin_cardphonenum_empty_prompt = 0x25f0;
    public static final int ppplugin_cardphonenum_error_prompt = 0x25f1;
    public static final int ppplugin_cardtail_prompt = 0x25f2;
    public static final int ppplugin_certno_empty_prompt = 0x25f3;
    public static final int ppplugin_certno_error_prompt = 0x25f4;
    public static final int ppplugin_checkcard_fail_prompt = 0x25f5;
    public static final int ppplugin_codepage_title = 0x25f6;
    public static final int ppplugin_confirm_pwd_empty_prompt = 0x25f7;
    public static final int ppplugin_confirm_pwd_hint = 0x25f8;
    public static final int ppplugin_confirm_pwd_length_prompt = 0x25f9;
    public static final int ppplugin_confirm_pwd_prompt = 0x25fa;
    public static final int ppplugin_cvn2_empty_prompt = 0x25fb;
    public static final int ppplugin_cvn2_length_error_prompt = 0x25fc;
    public static final int ppplugin_device_delete_prompt = 0x25fd;
    public static final int ppplugin_dialog_amount = 0x25fe;
    public static final int ppplugin_dialog_amount_description = 0x25ff;
    /**
     * Crossing from 0x25ff to 0x2600 is an ordinary step of one. No part of the value is set aside
     * for grouping, so no bit pattern can be relied on to tell one name family from another.
     */
    public static final int ppplugin_dialog_animation_click_title = 0x2600;
    public static final int ppplugin_dialog_animation_click_title_desc = 0x2601;
    public static final int ppplugin_dialog_animation_click_title_end = 0x2602;
    public static final int ppplugin_dialog_animation_click_title_start = 0x2603;
    public static final int ppplugin_dialog_animation_title = 0x2604;
    public static final int ppplugin_dialog_card = 0x2605;
    public static final int ppplugin_dialog_count_down = 0x2606;
    public static final int ppplugin_dialog_count_down_display = 0x2607;
    public static final int ppplugin_dialog_not_parkcard_hint = 0x2608;
    public static final int ppplugin_dialog_pay = 0x2609;
    public static final int ppplugin_dialog_purse_app_not_installed_yiqianbao = 0x260a;
    public static final int ppplugin_dialog_purse_bankcode_error = 0x260b;
    public static final int ppplugin_dialog_purse_not_get_pwdinfo_yiqianbao = 0x260c;
    public static final int ppplugin_dialog_purse_not_right_yiqianbao = 0x260d;
    public static final int ppplugin_dialog_title = 0x260e;
    public static final int ppplugin_disable_coupon_prompt = 0x260f;
    public static final int ppplugin_firstvisit_no_network_prompt = 0x2610;
    public static final int ppplugin_fittable_bankcardlist_title = 0x2611;
    public static final int ppplugin_flag_dollar = 0x2612;
    public static final int ppplugin_flag_rmb = 0x2613;
    public static final int ppplugin_forget_password_prompt = 0x2614;
    public static final int ppplugin_forget_pos_password_prompt = 0x2615;
    public static final int ppplugin_forgetpwd_prompt = 0x2616;
    public static final int ppplugin_get_prompt = 0x2617;
    public static final int ppplugin_get_smsverify_fail = 0x2618;
    public static final int ppplugin_get_smsverify_ok = 0x2619;
    public static final int ppplugin_getsmscode_ok_prompt = 0x261a;
    public static final int ppplugin_getstringcode_error_prompt = 0x261b;
    public static final int ppplugin_giveup_pay_prompt = 0x261c;
    public static final int ppplugin_gotoset_network_prompt = 0x261d;
    public static final int ppplugin_idverify_new_register = 0x261e;
    public static final int ppplugin_idverify_title = 0x261f;
    public static final int ppplugin_if_giveup_app_or_bindcard_prompt = 0x2620;
    public static final int ppplugin_if_giveup_app_prompt = 0x2621;
    public static final int ppplugin_if_giveup_bindcard = 0x2622;
    public static final int ppplugin_if_giveup_pay = 0x2623;
    public static final int ppplugin_if_giveup_pay_prompt = 0x2624;
    public static final int ppplugin_input_agreement_and_read_check_prompt = 0x2625;
    public static final int ppplugin_input_agreement_check_prompt = 0x2626;
    public static final int ppplugin_input_agreement_link_prompt = 0x2627;
    public static final int ppplugin_input_agreement_link_prompt_customer_equity = 0x2628;
    public static final int ppplugin_input_agreement_link_prompt_qmf_account_pay = 0x2629;
    public static final int ppplugin_input_agreement_link_prompt_ums_private = 0x262a;
    public static final int ppplugin_input_bankcard_mobile_hint = 0x262b;
    public static final int ppplugin_input_cardinfo_cardcvn2_input_prompt = 0x262c;
    public static final int ppplugin_input_cardinfo_cardcvn2_prompt = 0x262d;
    public static final int ppplugin_input_cardinfo_cardpwd_hint = 0x262e;
    public static final int ppplugin_input_cardinfo_cardpwd_prompt = 0x262f;
    public static final int ppplugin_input_cardinfo_cardtype_prompt = 0x2630;
    public static final int ppplugin_input_cardinfo_certid_hint = 0x2631;
    public static final int ppplugin_input_cardinfo_certid_prompt = 0x2632;
    public static final int ppplugin_input_cardinfo_phonenum_hint = 0x2633;
    public static final int ppplugin_input_cardinfo_phonenum_prompt = 0x2634;
    public static final int ppplugin_input_cardinfo_title = 0x2635;
    public static final int ppplugin_input_cardinfo_username_hint = 0x2636;
    public static final int ppplugin_input_cardinfo_username_prompt = 0x2637;
    public static final int ppplugin_input_cardinfo_validatetime_hint = 0x2638;
    public static final int ppplugin_input_cardinfo_validatetime_month_prompt = 0x2639;
    public static final int ppplugin_input_cardinfo_validatetime_prompt = 0x263a;
    public static final int ppplugin_input_cardinfo_validatetime_year_prompt = 0x263b;
    public static final int ppplugin_input_quickpayagreement_link_prompt = 0x263c;
    public static final int ppplugin_input_smscode_title = 0x263d;
    public static final int ppplugin_inputcard_service_activation_hint = 0x263e;
    public static final int ppplugin_inputcard_service_activation_huaxia_hint = 0x263f;
    public static final int ppplugin_inputcard_service_activation_url = 0x2640;
    public static final int ppplugin_inputcardinfo_error_prompt = 0x2641;
    public static final int ppplugin_inputpaypwd_pos_prompt = 0x2642;
    public static final int ppplugin_inputpaypwd_prompt = 0x2643;
    public static final int ppplugin_inputpwddialog_accbalance_prompt = 0x2644;
    public static final int ppplugin_inputpwddialog_coupon_prompt = 0x2645;
    public static final int ppplugin_inputpwddialog_title_prompt = 0x2646;
    public static final int ppplugin_inputpwddialog_title_pwd = 0x2647;
    public static final int ppplugin_inputpwddialog_title_pwd_yiqianbao = 0x2648;
    public static final int ppplugin_inputpwddialog_title_verify = 0x2649;
    public static final int ppplugin_inputpwddialog_update_seed_prompt = 0x264a;
    public static final int ppplugin_microfreepwd_amount_prompt = 0x264b;
    public static final int ppplugin_microfreepwd_pay_prompt = 0x264c;
    public static final int ppplugin_microfreepwd_prompt = 0x264d;
    public static final int ppplugin_microfreepwd_switchoff = 0x264e;
    public static final int ppplugin_microfreepwd_switchon = 0x264f;
    public static final int ppplugin_microfreepwd_use_prompt = 0x2650;
    public static final int ppplugin_microfreepwd_use_prompt_left = 0x2651;
    public static final int ppplugin_microfreepwd_use_prompt_right = 0x2652;
    public static final int ppplugin_modifypaypwd_ok = 0x2653;
    public static final int ppplugin_modifypwd_confirm_empty = 0x2654;
    public static final int ppplugin_modifypwd_confirm_inputwrong = 0x2655;
    public static final int ppplugin_modifypwd_new_empty = 0x2656;
    public static final int ppplugin_modifypwd_new_hint = 0x2657;
    public static final int ppplugin_modifypwd_new_inputwrong = 0x2658;
    public static final int ppplugin_modifypwd_old_empty = 0x2659;
    public static final int ppplugin_modifypwd_old_hint = 0x265a;
    public static final int ppplugin_modifypwd_old_inputwrong = 0x265b;
    public static final int ppplugin_modifypwd_prompt = 0x265c;
    public static final int ppplugin_network_exception_prompt = 0x265d;
    public static final int ppplugin_new_pwd_prompt = 0x265e;
    public static final int ppplugin_next_prompt = 0x265f;
    public static final int ppplugin_no_network_prompt = 0x2660;
    public static final int ppplugin_no_prompt = 0x2661;
    public static final int ppplugin_no_supportcard_list = 0x2662;
    public static final int ppplugin_not_open_function_prompt = 0x2663;
    public static final int ppplugin_not_support_the_card = 0x2664;
    public static final int ppplugin_not_supportcard_prompt = 0x2665;
    public static final int ppplugin_notcheck_protocal_prompt = 0x2666;
    public static final int ppplugin_notdeal_network_prompt = 0x2667;
    public static final int ppplugin_old_pwd_prompt = 0x2668;
    public static final int ppplugin_onlinepay_timeout_prompt = 0x2669;
    public static final int ppplugin_password_empty_prompt = 0x266a;
    public static final int ppplugin_password_fail_prompt = 0x266b;
    public static final int ppplugin_password_input_hint = 0x266c;
    public static final int ppplugin_password_input_hint_yiqianbao = 0x266d;
    public static final int ppplugin_password_prompt = 0x266e;
    public static final int ppplugin_pay_page_title = 0x266f;
    public static final int ppplugin_pay_rightnow_prompt = 0x2670;
    public static final int ppplugin_payhelp_end_title = 0x2671;
    /**
     * The numbered passage and passage_title fields are not interleaved. The seven passages take
     * 0x2672 through 0x2678 and the seven titles take 0x2679 through 0x267f. Passage n therefore
     * sits at 0x2671 + n and its title at 0x2678 + n, so n = 3 gives 0x2674 and 0x267b. That
     * spacing holds only while no name sorts between the two runs. Code should refer to these by
     * name rather than compute them from an offset.
     */
    public static final int ppplugin_payhelp_passage1 = 0x2672;
    public static final int ppplugin_payhelp_passage2 = 0x2673;
    public static final int ppplugin_payhelp_passage3 = 0x2674;
    public static final int ppplugin_payhelp_passage4 = 0x2675;
    public static final int ppplugin_payhelp_passage5 = 0x2676;
    public static final int ppplugin_payhelp_passage6 = 0x2677;
    public static final int ppplugin_payhelp_passage7 = 0x2678;
    public static final int ppplugin_payhelp_passage_title1 = 0x2679;
    public static final int ppplugin_payhelp_passage_title2 = 0x267a;
    public static final int ppplugin_payhelp_passage_title3 = 0x267b;
    public static final int ppplugin_payhelp_passage_title4 = 0x267c;
    public static final int ppplugin_payhelp_passage_title5 = 0x267d;
    public static final int ppplugin_payhelp_passage_title6 = 0x267e;
    public static final int ppplugin_payhelp_passage_title7 = 0x267f;
    public static final int ppplugin_payhelp_title = 0x2680;
    public static final int ppplugin_paypwd_empty_prompt = 0x2681;
    public static final int ppplugin_paypwd_format_error_prompt = 0x2682;
    public static final int ppplugin_paysetting_title = 0x2683;
    public static final int ppplugin_pw_text_newdevice_prompt = 0x2684;
    public static final int ppplugin_pw_text_prompt = 0x2685;
    public static final int ppplugin_pw_text_prompt_yiqianbao = 0x2686;
    public static final int ppplugin_pwd_empty_prompt = 0x2687;
    public static final int ppplugin_pwd_length_error_prompt = 0x2688;
    public static final int ppplugin_qmf_idcard_realname_title = 0x2689;
    public static final int ppplugin_query_supportcard_prompt = 0x268a;
    public static final int ppplugin_quick_pay_dialog_title = 0x268b;
    public static final int ppplugin_quickpay_agreement_prompt = 0x268c;
    public static final int ppplugin_re_get_prompt = 0x268d;
    public static final int ppplugin_real_name_prompt = 0x268e;
    public static final int ppplugin_realname_empty_prompt = 0x268f;
    public static final int ppplugin_register_or_real_success_prompt = 0x2690;
    public static final int ppplugin_remove_bindcard_ok = 0x2691;
    public static final int ppplugin_remove_bindcard_prompt = 0x2692;
    public static final int ppplugin_remove_bindcard_prompt_title = 0x2693;
    public static final int ppplugin_request_cardname_empty_hint = 0x2694;
    public static final int ppplugin_resetpaypwd_ok = 0x2695;
    public static final int ppplugin_save_userinfo_prompt = 0x2696;
    public static final int ppplugin_select_bankcard_title = 0x2697;
    public static final int ppplugin_select_coupon_expired_prompt = 0x2698;
    public static final int ppplugin_select_coupon_title = 0x2699;
    public static final int ppplugin_select_coupon_unused_prompt = 0x269a;
    public static final int ppplugin_select_coupon_used_prompt = 0x269b;
    public static final int ppplugin_session_timeout_prompt = 0x269c;
    public static final int ppplugin_set_password_title = 0x269d;
    public static final int ppplugin_set_pwd_hint = 0x269e;
    public static final int ppplugin_set_pwd_prompt = 0x269f;
    public static final int ppplugin_setting_prompt = 0x26a0;
    public static final int ppplugin_sms_vertify_code_toast = 0x26a1;
    public static final int ppplugin_smsphone_prompt_left = 0x26a2;
    public static final int ppplugin_smsphone_prompt_right = 0x26a3;
    public static final int ppplugin_smsverify_length_error = 0x26a4;
    public static final int ppplugin_smsverify_prompt = 0x26a5;
    public static final int ppplugin_supportbank_name_prompt = 0x26a6;
    public static final int ppplugin_toast_dialog_pay_content = 0x26a7;
    public static final int ppplugin_toast_dialog_send_content = 0x26a8;
    public static final int ppplugin_update_card_list = 0x26a9;
    public static final int ppplugin_user_agreement_prompt = 0x26aa;
    public static final int ppplugin_validtime_empty_prompt = 0x26ab;
    public static final int ppplugin_verify_prompt = 0x26ac;
    public static final int ppplugin_verifycode_empty_prompt = 0x26ad;
    public static final int ppplugin_webview_title_coupon = 0x26ae;
    /**
     * This is the highest value in the class. A name that sorts after this one would take 0x26b0,
     * provided the one-step, gap-free numbering above is kept.
     */
    public static final int ppplugin_yes_prompt = 0x26af;

  }
}
