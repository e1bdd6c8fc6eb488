/*
 * Declares 95 int constants, one per message name, for code that passes them where a string
 * resource ID is expected. The names group by the word after the sensors_analytics_ prefix: ad,
 * common, debug, encrypt, heatmap, popwindow, remote and visual. The values form one unbroken run
 * from 2131822415 to 2131822509, climbing by one in ascending name order.
 */
package unnamed;

/**
 * String resource ID collection for {@code string}.
 */
public final class SensorsStrings {
  
  /**
   * Each field is a compile-time constant that javac copies into the classes that read it, so a
   * changed value reaches callers only after they are recompiled.
   */
  public static final int sensors_analytics_ad_channel=2131822415;
  
  /**
   * Each value is 2131822415 plus the entry's zero-based position. This entry is position 1, hence
   * 2131822416, and the last is position 94, hence 2131822509.
   */
  public static final int sensors_analytics_ad_create_link_callback_missing=2131822416;
  
  public static final int sensors_analytics_ad_create_link_channel_name_missing=2131822417;
  
  public static final int sensors_analytics_ad_create_link_common_redirect_url_missing=2131822418;
  
  public static final int sensors_analytics_ad_create_link_custom_url_error=2131822419;
  
  public static final int sensors_analytics_ad_create_link_no_network=2131822420;
  
  public static final int sensors_analytics_ad_create_link_response_data_error=2131822421;
  
  public static final int sensors_analytics_ad_create_link_success=2131822422;
  
  public static final int sensors_analytics_ad_create_link_template_id_missing=2131822423;
  
  public static final int sensors_analytics_ad_create_link_token_missing=2131822424;
  
  /**
   * The 29 ad_ entries span 2131822415 to 2131822443. The dialog entries from here sit inside that
   * span, after the create_link entries and before the error entries.
   */
  public static final int sensors_analytics_ad_dialog_activate=2131822425;
  
  public static final int sensors_analytics_ad_dialog_cancel=2131822426;
  
  public static final int sensors_analytics_ad_dialog_content=2131822427;
  
  public static final int sensors_analytics_ad_dialog_ok=2131822428;
  
  public static final int sensors_analytics_ad_dialog_starting=2131822429;
  
  public static final int sensors_analytics_ad_dialog_title=2131822430;
  
  public static final int sensors_analytics_ad_error_debug_fail_content=2131822431;
  
  public static final int sensors_analytics_ad_error_debug_fail_title=2131822432;
  
  public static final int sensors_analytics_ad_error_network=2131822433;
  
  public static final int sensors_analytics_ad_error_project=2131822434;
  
  public static final int sensors_analytics_ad_error_request=2131822435;
  
  public static final int sensors_analytics_ad_error_retry=2131822436;
  
  public static final int sensors_analytics_ad_error_url=2131822437;
  
  public static final int sensors_analytics_ad_error_whitelist=2131822438;
  
  public static final int sensors_analytics_ad_listener=2131822439;
  
  public static final int sensors_analytics_ad_whitelist_platform_error=2131822440;
  
  public static final int sensors_analytics_ad_whitelist_project_error=2131822441;
  
  public static final int sensors_analytics_ad_whitelist_request_falied=2131822442;
  
  public static final int sensors_analytics_ad_whitelist_request_success=2131822443;
  
  /**
   * The five common_ entries hold 2131822444 to 2131822448.
   */
  public static final int sensors_analytics_common_cancel=2131822444;
  
  public static final int sensors_analytics_common_continue=2131822445;
  
  public static final int sensors_analytics_common_no=2131822446;
  
  public static final int sensors_analytics_common_ok=2131822447;
  
  public static final int sensors_analytics_common_title=2131822448;
  
  /**
   * The nine debug_ entries run from 2131822449 to 2131822457.
   */
  public static final int sensors_analytics_debug_and_track=2131822449;
  
  public static final int sensors_analytics_debug_name_default=2131822450;
  
  public static final int sensors_analytics_debug_name_only=2131822451;
  
  public static final int sensors_analytics_debug_name_track=2131822452;
  
  public static final int sensors_analytics_debug_only=2131822453;
  
  public static final int sensors_analytics_debug_tip_off=2131822454;
  
  public static final int sensors_analytics_debug_tip_only=2131822455;
  
  public static final int sensors_analytics_debug_tip_track=2131822456;
  
  public static final int sensors_analytics_debug_view_title=2131822457;
  
  /**
   * The seven encrypt_ entries span 2131822458 to 2131822464, so the test id >= 2131822458 && id
   * <= 2131822464 matches exactly these names and no others in this class.
   */
  public static final int sensors_analytics_encrypt_disable=2131822458;
  
  public static final int sensors_analytics_encrypt_fail=2131822459;
  
  public static final int sensors_analytics_encrypt_key_null=2131822460;
  
  public static final int sensors_analytics_encrypt_pass=2131822461;
  
  public static final int sensors_analytics_encrypt_sdk_fail=2131822462;
  
  public static final int sensors_analytics_encrypt_verify_fail_type=2131822463;
  
  public static final int sensors_analytics_encrypt_verify_fail_version=2131822464;
  
  /**
   * The six heatmap_ entries take 2131822465 to 2131822470, and popwindow_fail follows alone at
   * 2131822471.
   */
  public static final int sensors_analytics_heatmap=2131822465;
  
  public static final int sensors_analytics_heatmap_dialog_error=2131822466;
  
  public static final int sensors_analytics_heatmap_mobile_name=2131822467;
  
  public static final int sensors_analytics_heatmap_network_fail=2131822468;
  
  public static final int sensors_analytics_heatmap_sdk_fail=2131822469;
  
  public static final int sensors_analytics_heatmap_wifi_name=2131822470;
  
  public static final int sensors_analytics_popwindow_fail=2131822471;
  
  /**
   * The 13 remote_ entries run 2131822472 to 2131822484. The seven remote_tip_error_ ones among
   * them are the contiguous values 2131822476 to 2131822482.
   */
  public static final int sensors_analytics_remote_config=2131822472;
  
  public static final int sensors_analytics_remote_fail=2131822473;
  
  public static final int sensors_analytics_remote_other_error=2131822474;
  
  public static final int sensors_analytics_remote_succeed=2131822475;
  
  public static final int sensors_analytics_remote_tip_error_appid=2131822476;
  
  public static final int sensors_analytics_remote_tip_error_disable_network=2131822477;
  
  public static final int sensors_analytics_remote_tip_error_disable_remote=2131822478;
  
  public static final int sensors_analytics_remote_tip_error_network=2131822479;
  
  public static final int sensors_analytics_remote_tip_error_os=2131822480;
  
  public static final int sensors_analytics_remote_tip_error_project=2131822481;
  
  public static final int sensors_analytics_remote_tip_error_qrcode=2131822482;
  
  public static final int sensors_analytics_remote_version_error=2131822483;
  
  public static final int sensors_analytics_remote_version_tip=2131822484;
  
  /**
   * visual_ is the largest group, with 25 values from 2131822485 to 2131822509, and the last group
   * in the class.
   */
  public static final int sensors_analytics_visual=2131822485;
  
  public static final int sensors_analytics_visual_appid_error=2131822486;
  
  public static final int sensors_analytics_visual_cache_error=2131822487;
  
  public static final int sensors_analytics_visual_cache_no_property_error=2131822488;
  
  public static final int sensors_analytics_visual_code_loading=2131822489;
  
  public static final int sensors_analytics_visual_code_title=2131822490;
  
  public static final int sensors_analytics_visual_config_error=2131822491;
  
  public static final int sensors_analytics_visual_dialog_error=2131822492;
  
  public static final int sensors_analytics_visual_event_error=2131822493;
  
  public static final int sensors_analytics_visual_getProperty_error=2131822494;
  
  public static final int sensors_analytics_visual_heatmap_sdk_fail=2131822495;
  
  public static final int sensors_analytics_visual_mobile_name=2131822496;
  
  public static final int sensors_analytics_visual_network_fail=2131822497;
  
  public static final int sensors_analytics_visual_other_error=2131822498;
  
  public static final int sensors_analytics_visual_parseProperty_error=2131822499;
  
  public static final int sensors_analytics_visual_property_error=2131822500;
  
  public static final int sensors_analytics_visual_property_switch_error=2131822501;
  
  public static final int sensors_analytics_visual_regex_error=2131822502;
  
  /**
   * Every value in the class is distinct and constant, so all of these fields can be case labels
   * in a single switch without duplicates.
   */
  public static final int sensors_analytics_visual_sa_flutter_error=2131822503;
  
  public static final int sensors_analytics_visual_sa_h5=2131822504;
  
  public static final int sensors_analytics_visual_sa_h5_error=2131822505;
  
  public static final int sensors_analytics_visual_sa_h5_error_link=2131822506;
  
  public static final int sensors_analytics_visual_sdk_fail=2131822507;
  
  public static final int sensors_analytics_visual_switch_error=2131822508;
  
  /**
   * 2131822509 is the highest value, and like every value here it is below Integer.MAX_VALUE
   * (2147483647).
   */
  public static final int sensors_analytics_visual_wifi_name=2131822509;
}
