/*
 * Chooses server URLs for one of several named environments and writes them into the framework's
 * Endpoint fields. The environment string picks a branch in initEndpoints, which assigns the
 * Endpoint URLs and then calls init on NodeJsDomain, PhpDomain and JavaDomain. This runs once in
 * the static initializer, then again on each setEnvironment call and each time an API address is
 * applied. An address passed to setApiAddress is saved under KEY_API_ADDRESS and replaces the
 * Node.js URL of the current environment; loadApiAddress applies the saved value again.
 */
package com.jalrator.textile.common.config;

import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.data.annotation.JavaDomain;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.PhpDomain;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.setting.SettingManager;

public class Config {
    //server相关配置
    public static String environment = "prod"; //prod, staging, test1, test2, test3, gray

    /**
     * The Node.js URL fields and prodApiUrl are not final, because applyApiAddress overwrites the
     * one for the current environment. The PHP URL fields are only read.
     */
    private static String test1NodeApiUrl = "http://nodejs-api.test1.market.example";
    private static String test2NodeApiUrl = "http://nodejs-api.test2.market.example";
    private static String test3NodeApiUrl = "http://nodejs-api.test3.market.example";
    private static String stagingNodeApiUrl = "http://nodejs-api.stage.market.example";
    private static String prodApiUrl = "http://api.market.example"; // API 地址
    private static String test1PhpUrl = "http://www.test1.market.example/mobile/index.php";
    private static String test2PhpUrl = "http://www.test2.market.example/mobile/index.php";
    private static String test3PhpUrl = "http://www.test3.market.example/mobile/index.php";
    private static String stagingPhpUrl = "http://www.stage.market.example/mobile/index.php";
    private static String prodPhpUrl = "http://www.market.example/mobile/index.php";
    public static String agreementUrl = "http://www.market.example/wap/tmpl/agreement.html";
    public static String privacyUrl = "http://active.market.example/privacy.html";

    public static boolean testEnabled;
    public static boolean debugEnabled;
    public static boolean sandboxEnabled = false;
    public static boolean previewEnabled = false;

    /** Whether the logged-in user may manage sender addresses (from the "ecstore_empower" power check). */
    public static boolean addressSenderPower;
    /** Whether the logged-in user may empower e-stores (from the "ecstore_empower" power check). */
    public static boolean ecStoreEmpowerPower;

    /**
     * apphref link whose query carries a title, a percent-encoded page URL and a params_hiddenmenu
     * value. setUserAgreementHref replaces it at runtime.
     */
    public static String userAgreementHref = "apphref://H5Activity?zresource=n&ptitle=%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE&phtml5url=http%3A%2F%2Fwww.market.example%2Fwap%2Ftmpl%2Fagreement.html%3F1%3D1&params_hiddenmenu=100";
    public static String privacyPolicyHref = "apphref://H5Activity?zresource=n&ptitle=%E9%9A%90%E7%A7%81%E6%9D%83%E6%94%BF%E7%AD%96&phtml5url=http%3A%2F%2Factive.market.example%2Fprivacy.html&params_hiddenmenu=100";

    public static void setApiAddress(String apiAddress){
        if(StringUtil.isEmpty(apiAddress)){
            return;
        }

        SettingManager.putString("KEY_API_ADDRESS",apiAddress);

        applyApiAddress(apiAddress);
    }

    public static void setUserAgreementHref(String url) {
        userAgreementHref = url;
    }

    /**
     * Call this after the environment is settled. The saved value goes into the field of the
     * environment current at call time, and an empty stored default applies nothing.
     */
    public static void loadApiAddress(){
        String apiAddress = SettingManager.getStringWithDefault("KEY_API_ADDRESS","");

        if(StringUtil.isEmpty(apiAddress)){
            return;
        }

        applyApiAddress(apiAddress);
    }

    static {
        // Runs when the class is first used, so Endpoint holds the default "prod" URLs before any
        // setter can run.
        initEndpoints();
    }


    /**
     * Each named branch assigns the same eight Endpoint fields. An unrecognised environment leaves
     * them as they were but still runs the three domain inits. In prod, nodeJsHost is a literal
     * while nodeJsApi follows prodApiUrl, so an override changes only nodeJsApi there.
     */
    private static void initEndpoints(){
        if ("prod".equals(environment)) {
            Endpoint.mobileIndex =  "http://www.market.example/mobile/index.php";
            Endpoint.phpApi=prodPhpUrl;
            Endpoint.phpApiHost = "http://api-pl-mobile.market.example";
            Endpoint.shopApi = "http://www.market.example/shop/index.php";
            Endpoint.nodeJsHost= "http://api.market.example";
            Endpoint.nodeJsApi =prodApiUrl;
            Endpoint.extApi = "http://extapi.market.example";
            Endpoint.bladeGateway= "http://blade-gateway.market.example";
        } else if ("staging".equals(environment)) {
            Endpoint.mobileIndex =  stagingPhpUrl;
            Endpoint.phpApi=stagingPhpUrl;
            Endpoint.phpApiHost = "http://php-api.stage.market.example";
            Endpoint.shopApi = "http://www.stage.market.example/shop/index.php";
            Endpoint.nodeJsHost= stagingNodeApiUrl;
            Endpoint.nodeJsApi =stagingNodeApiUrl;
            Endpoint.extApi = "http://extapi.stage.market.example";
            Endpoint.bladeGateway= "http://blade-gateway.stage.market.example";
        } else if ("test1".equals(environment)) {
            Endpoint.mobileIndex =  "http://www.test1.market.example/mobile/index.php";
            Endpoint.phpApi=test1PhpUrl;
            Endpoint.phpApiHost = "http://php-api.test1.market.example";
            Endpoint.shopApi = "http://www.test1.market.example/shop/index.php";
            Endpoint.nodeJsHost= "http://nodejs-api.test1.market.example";
            Endpoint.nodeJsApi =test1NodeApiUrl;
            Endpoint.extApi = "http://extapi.test1.market.example";
            Endpoint.bladeGateway= "http://blade-gateway.test1.market.example";
        } else if ("test2".equals(environment)) {
            Endpoint.mobileIndex =  "http://www.test2.market.example/mobile/index.php";
            Endpoint.phpApi=test2PhpUrl;
            Endpoint.phpApiHost = "http://php-api.test2.market.example";
            Endpoint.shopApi = "http://www.test2.market.example/shop/index.php";
            Endpoint.nodeJsHost= "http://nodejs-api.test2.market.example";
            Endpoint.nodeJsApi =test2NodeApiUrl;
            Endpoint.extApi = "http://extapi.test2.market.example";
            Endpoint.bladeGateway= "http://blade-gateway.test2.market.example";
        } else if ("test3".equals(environment)) {
            Endpoint.mobileIndex =  "http://www.test3.market.example/mobile/index.php";
            Endpoint.phpApi=test3PhpUrl;
            Endpoint.phpApiHost = "http://php-api.test3.market.example";
            Endpoint.shopApi = "http://www.test3.market.example/shop/index.php";
            Endpoint.nodeJsHost= "http://nodejs-api.test3.market.example";
            Endpoint.nodeJsApi =test3NodeApiUrl;
            Endpoint.extApi = "http://extapi.test3.market.example";
            Endpoint.bladeGateway= "http://blade-gateway.test3.market.example";
        } else if ("gray".equals(environment)) {
            Endpoint.mobileIndex =  "http://www.market.example/mobile/index.php";
            Endpoint.phpApi=prodPhpUrl;
            Endpoint.phpApiHost = "http://api-pl-grayscale.market.example";
            Endpoint.shopApi = "http://www.market.example/shop/index.php";
            Endpoint.nodeJsHost= "http://api.market.example";
            Endpoint.nodeJsApi =prodApiUrl;
            Endpoint.extApi = "http://extapi.market.example";
            Endpoint.bladeGateway= "http://blade-gateway.market.example";
        }

        // These calls come last, after every Endpoint assignment for the chosen branch.
        NodeJsDomain.init();
        PhpDomain.init();
        JavaDomain.init();
    }

    private static void applyApiAddress(String apiAddress){
        if ("prod".equals(environment)) {
            prodApiUrl = apiAddress;
        } else if ("staging".equals(environment)) {
            stagingNodeApiUrl = apiAddress;
        } else if ("test1".equals(environment)) {
            test1NodeApiUrl = apiAddress;
        } else if ("test2".equals(environment)) {
            test2NodeApiUrl = apiAddress;
        } else if ("test3".equals(environment)) {
            test3NodeApiUrl = apiAddress;
        }
        initEndpoints();
    }

    /**
     * Only test1, test2 and test3 count here. isNonProductionEnv adds staging, so gray is neither
     * a test nor a non-production environment for these checks.
     */
    public static boolean isTestEnv() {
        return "test1".equals(environment) ||
                "test2".equals(environment) ||
                "test3".equals(environment);
    }
    public static boolean isNonProductionEnv() {
        return isTestEnv() || isStagingEnv();
    }
    public static boolean isProdEnv() {
        return "prod".equals(environment);
    }
    public static boolean isStagingEnv() {
        return "staging".equals(environment);
    }

    /**
     * Overrides stay in the per-environment URL fields for the life of the process, so switching
     * back to an environment brings its override back.
     */
    public static void setEnvironment(String env) {
        Config.environment = env;
        initEndpoints();
    }
}
