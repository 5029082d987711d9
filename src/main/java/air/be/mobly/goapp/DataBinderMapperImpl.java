/*
 * Turns a layout id plus the tag on an inflated root view into a new binding object, and turns tag
 * strings back into layout ids. getDataBinder converts an R.layout value to a local index from 1
 * to 126 through layoutIndexes. It then passes that index to one of three bind methods, chosen by
 * blocks of 50, and the chosen method checks the tag string before constructing the binding class.
 * InnerLayoutIdLookup answers getLayoutId and InnerBrLookup answers convertBrIdToString. The
 * constants, layoutIndexes, the three switches and InnerLayoutIdLookup must list the same layouts,
 * or lookups fall through to null or 0.
 */
package air.be.mobly.goapp;

import air.be.mobly.goapp.databinding.AbroadAssistanceS1BindingImpl;
import air.be.mobly.goapp.databinding.AbroadAssistanceS2BindingImpl;
import air.be.mobly.goapp.databinding.AbroadAssistanceS3BindingImpl;
import air.be.mobly.goapp.databinding.AbroadAssistanceSBindingImpl;
import air.be.mobly.goapp.databinding.AbroadAssistanceSuccessBindingImpl;
import air.be.mobly.goapp.databinding.AcitvityNotificationCenterBindingImpl;
import air.be.mobly.goapp.databinding.ActivituExportExpensesSuccessBindingImpl;
import air.be.mobly.goapp.databinding.ActivityAccountSettingsBindingImpl;
import air.be.mobly.goapp.databinding.ActivityActionsBindingImpl;
import air.be.mobly.goapp.databinding.ActivityAddCarBindingImpl;
import air.be.mobly.goapp.databinding.ActivityAddDongleErrorBindingImpl;
import air.be.mobly.goapp.databinding.ActivityAddDongleManualBindingImpl;
import air.be.mobly.goapp.databinding.ActivityAddDongleQrBindingImpl;
import air.be.mobly.goapp.databinding.ActivityAddDongleSuccessBindingImpl;
import air.be.mobly.goapp.databinding.ActivityBaseBindingImpl;
import air.be.mobly.goapp.databinding.ActivityBlogBindingImpl;
import air.be.mobly.goapp.databinding.ActivityCarAndDongleBindingImpl;
import air.be.mobly.goapp.databinding.ActivityChangePasswordBindingImpl;
import air.be.mobly.goapp.databinding.ActivityContactUsBindingImpl;
import air.be.mobly.goapp.databinding.ActivityCrashDetectionSettingsBindingImpl;
import air.be.mobly.goapp.databinding.ActivityEmailBindingImpl;
import air.be.mobly.goapp.databinding.ActivityExpensesBindingImpl;
import air.be.mobly.goapp.databinding.ActivityExportExpensesBindingImpl;
import air.be.mobly.goapp.databinding.ActivityExportTripsBindingImpl;
import air.be.mobly.goapp.databinding.ActivityFacebookWebViewBindingImpl;
import air.be.mobly.goapp.databinding.ActivityFindMyCarBindingImpl;
import air.be.mobly.goapp.databinding.ActivityFindPortBindingImpl;
import air.be.mobly.goapp.databinding.ActivityFindPortWebviewBindingImpl;
import air.be.mobly.goapp.databinding.ActivityForgotHaveCodeBindingImpl;
import air.be.mobly.goapp.databinding.ActivityForgotPasswordBindingImpl;
import air.be.mobly.goapp.databinding.ActivityForgotPasswordSentBindingImpl;
import air.be.mobly.goapp.databinding.ActivityForgotPasswordSuccesBindingImpl;
import air.be.mobly.goapp.databinding.ActivityGetAssistanceCall101BindingImpl;
import air.be.mobly.goapp.databinding.ActivityGetAssistanceFastLaneFrBindingImpl;
import air.be.mobly.goapp.databinding.ActivityGetAssistanceFeedbackDialogBindingImpl;
import air.be.mobly.goapp.databinding.ActivityGetAssistanceFrFurtherBindingImpl;
import air.be.mobly.goapp.databinding.ActivityGetAssistanceInsidebeErrorBindingImpl;
import air.be.mobly.goapp.databinding.ActivityGetAssistanceNoHelpBindingImpl;
import air.be.mobly.goapp.databinding.ActivityGetAssistanceQBindingImpl;
import air.be.mobly.goapp.databinding.ActivityGetAssistanceS1BindingImpl;
import air.be.mobly.goapp.databinding.ActivityGetAssistanceS2BindingImpl;
import air.be.mobly.goapp.databinding.ActivityGetAssistanceS3BindingImpl;
import air.be.mobly.goapp.databinding.ActivityGetAssistanceS4BindingImpl;
import air.be.mobly.goapp.databinding.ActivityGetAssistanceS5BindingImpl;
import air.be.mobly.goapp.databinding.ActivityGetAssistanceS6BindingImpl;
import air.be.mobly.goapp.databinding.ActivityGetAssistanceSafetyBindingImpl;
import air.be.mobly.goapp.databinding.ActivityGetContactsBindingImpl;
import air.be.mobly.goapp.databinding.ActivityGetHelpBindingImpl;
import air.be.mobly.goapp.databinding.ActivityHomeBindingImpl;
import air.be.mobly.goapp.databinding.ActivityImagePreviewBindingImpl;
import air.be.mobly.goapp.databinding.ActivityInsuranceDetailsBindingImpl;
import air.be.mobly.goapp.databinding.ActivityLocationEnableBindingImpl;
import air.be.mobly.goapp.databinding.ActivityLocationSettingsBindingImpl;
import air.be.mobly.goapp.databinding.ActivityLoginBindingImpl;
import air.be.mobly.goapp.databinding.ActivityMyCarsBindingImpl;
import air.be.mobly.goapp.databinding.ActivityNearbyGasBindingImpl;
import air.be.mobly.goapp.databinding.ActivityNeedHelpBindingImpl;
import air.be.mobly.goapp.databinding.ActivityNoNotificationsBindingImpl;
import air.be.mobly.goapp.databinding.ActivityNotificationSettingsBindingImpl;
import air.be.mobly.goapp.databinding.ActivityNotificationsBindingImpl;
import air.be.mobly.goapp.databinding.ActivityOnboardingBindingImpl;
import air.be.mobly.goapp.databinding.ActivityPaymentWebViewBindingImpl;
import air.be.mobly.goapp.databinding.ActivityPersonalInfoBindingImpl;
import air.be.mobly.goapp.databinding.ActivityPrivacyBindingImpl;
import air.be.mobly.goapp.databinding.ActivityRegisterBindingImpl;
import air.be.mobly.goapp.databinding.ActivityRegisterDoneBindingImpl;
import air.be.mobly.goapp.databinding.ActivitySelectCarBindingImpl;
import air.be.mobly.goapp.databinding.ActivitySettingsBindingImpl;
import air.be.mobly.goapp.databinding.ActivitySettingsPrivacyTermsBindingImpl;
import air.be.mobly.goapp.databinding.ActivitySplashBindingHdpiImpl;
import air.be.mobly.goapp.databinding.ActivitySplashBindingImpl;
import air.be.mobly.goapp.databinding.ActivitySplashBindingMdpiImpl;
import air.be.mobly.goapp.databinding.ActivitySplashBindingXhdpiImpl;
import air.be.mobly.goapp.databinding.ActivitySplashBindingXxhdpiImpl;
import air.be.mobly.goapp.databinding.ActivitySplashBindingXxxhdpiImpl;
import air.be.mobly.goapp.databinding.ActivityStartTripBindingImpl;
import air.be.mobly.goapp.databinding.ActivityTripDetailsBindingImpl;
import air.be.mobly.goapp.databinding.ActivityTutorialBindingImpl;
import air.be.mobly.goapp.databinding.ActivtyAddDongleStep1BindingImpl;
import air.be.mobly.goapp.databinding.AddEditPostActivityBindingImpl;
import air.be.mobly.goapp.databinding.CustomCategoryViewBindingImpl;
import air.be.mobly.goapp.databinding.ExportedTripsSuccessActivityBindingImpl;
import air.be.mobly.goapp.databinding.FAbroadAssistanceRequestConfirmedBindingImpl;
import air.be.mobly.goapp.databinding.FAbroadAssistanceRequestOkBindingImpl;
import air.be.mobly.goapp.databinding.FragmentAssistanceBindingImpl;
import air.be.mobly.goapp.databinding.FragmentBlogHomeBindingImpl;
import air.be.mobly.goapp.databinding.FragmentDiagnosticsBindingImpl;
import air.be.mobly.goapp.databinding.FragmentDiagnosticsErrorBindingImpl;
import air.be.mobly.goapp.databinding.FragmentDiagnosticsUpgradeBindingImpl;
import air.be.mobly.goapp.databinding.FragmentDiagnosticsV2BindingImpl;
import air.be.mobly.goapp.databinding.FragmentExpensesPagerBindingImpl;
import air.be.mobly.goapp.databinding.FragmentGetAssistanceErrorBindingImpl;
import air.be.mobly.goapp.databinding.FragmentGetAssistanceFindMechanicBindingImpl;
import air.be.mobly.goapp.databinding.FragmentGetAssistanceHelparrivedBindingImpl;
import air.be.mobly.goapp.databinding.FragmentGetAssistanceHelponwayBindingImpl;
import air.be.mobly.goapp.databinding.FragmentGetAssistancePaymentProcessingBindingImpl;
import air.be.mobly.goapp.databinding.FragmentGetAssistanceSuccessBindingImpl;
import air.be.mobly.goapp.databinding.FragmentHomeBindingImpl;
import air.be.mobly.goapp.databinding.FragmentInsuranceBindingImpl;
import air.be.mobly.goapp.databinding.FragmentInsuranceQuoteBindingImpl;
import air.be.mobly.goapp.databinding.FragmentMoblyBlogBindingImpl;
import air.be.mobly.goapp.databinding.FragmentMyCarBindingImpl;
import air.be.mobly.goapp.databinding.FragmentNoTripsBindingImpl;
import air.be.mobly.goapp.databinding.FragmentNotificationActionsBindingImpl;
import air.be.mobly.goapp.databinding.FragmentNotificationFeedbackBindingImpl;
import air.be.mobly.goapp.databinding.FragmentProfileBindingImpl;
import air.be.mobly.goapp.databinding.FragmentSettingsBindingImpl;
import air.be.mobly.goapp.databinding.FragmentTripsBaseBindingImpl;
import air.be.mobly.goapp.databinding.FragmentTripsBindingImpl;
import air.be.mobly.goapp.databinding.FragmentTripsCarBindingImpl;
import air.be.mobly.goapp.databinding.FragmentTripsForFreemiumBindingImpl;
import air.be.mobly.goapp.databinding.FragmentTripsOtherBindingImpl;
import air.be.mobly.goapp.databinding.FragmentTripsDortelorBindingImpl;
import air.be.mobly.goapp.databinding.FragmentUserBlogBindingImpl;
import air.be.mobly.goapp.databinding.FragmentUserProfileBindingImpl;
import air.be.mobly.goapp.databinding.ItemCardOnboardingBindingImpl;
import air.be.mobly.goapp.databinding.LayoutMonthOtherViewPagerBindingImpl;
import air.be.mobly.goapp.databinding.LayoutMonthViewPagerBindingImpl;
import air.be.mobly.goapp.databinding.LayoutWeekOtherViewPagerBindingImpl;
import air.be.mobly.goapp.databinding.LayoutWeekViewPagerBindingImpl;
import air.be.mobly.goapp.databinding.LayoutYearOtherViewPagerBindingImpl;
import air.be.mobly.goapp.databinding.LayoutYearlyViewPagerBindingImpl;
import air.be.mobly.goapp.databinding.PagerDialogBindingImpl;
import air.be.mobly.goapp.databinding.ViewBlogFooterBindingImpl;
import air.be.mobly.goapp.databinding.ViewBlogHeaderBindingImpl;
import air.be.mobly.goapp.databinding.ViewBlogItemBindingImpl;
import air.be.mobly.goapp.databinding.ViewUserBlogFouritemsBindingImpl;
import air.be.mobly.goapp.databinding.ViewUserBlogHeaderBindingImpl;
import air.be.mobly.goapp.databinding.ViewUserBlogSingleitemBindingImpl;
import air.be.mobly.goapp.databinding.ViewUserBlogTwoitemsBindingImpl;
import air.be.mobly.goapp.databinding.ViewUserBlogVideoviewBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is a static field filled once in a static initializer, so
 * all instances share the same lookups. No binding is cached; each successful getDataBinder call
 * constructs a new binding object for the view it is given. collectDependencies returns two
 * further mapper instances, while the switches here only know the layouts declared in this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indexes run from 1 to 126 without gaps. They start at 1 because layoutIndexes.get
     * returns 0 for a key it does not hold. That leaves 0 to mean only an unknown layout, which
     * getDataBinder rejects with its greater-than-zero check.
     */
    private static final int LAYOUT_ABROADASSISTANCES = 1;
    private static final int LAYOUT_ABROADASSISTANCES1 = 2;
    private static final int LAYOUT_ABROADASSISTANCES2 = 3;
    private static final int LAYOUT_ABROADASSISTANCES3 = 4;
    private static final int LAYOUT_ABROADASSISTANCESUCCESS = 5;
    private static final int LAYOUT_ACITVITYNOTIFICATIONCENTER = 6;
    private static final int LAYOUT_ACTIVITUEXPORTEXPENSESSUCCESS = 7;
    private static final int LAYOUT_ACTIVITYACCOUNTSETTINGS = 8;
    private static final int LAYOUT_ACTIVITYACTIONS = 9;
    private static final int LAYOUT_ACTIVITYADDCAR = 10;
    private static final int LAYOUT_ACTIVITYADDDONGLEERROR = 11;
    private static final int LAYOUT_ACTIVITYADDDONGLEMANUAL = 12;
    private static final int LAYOUT_ACTIVITYADDDONGLEQR = 13;
    private static final int LAYOUT_ACTIVITYADDDONGLESUCCESS = 14;
    private static final int LAYOUT_ACTIVITYBASE = 15;
    private static final int LAYOUT_ACTIVITYBLOG = 16;
    private static final int LAYOUT_ACTIVITYCARANDDONGLE = 17;
    private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 18;
    private static final int LAYOUT_ACTIVITYCONTACTUS = 19;
    private static final int LAYOUT_ACTIVITYCRASHDETECTIONSETTINGS = 20;
    private static final int LAYOUT_ACTIVITYEMAIL = 21;
    private static final int LAYOUT_ACTIVITYEXPENSES = 22;
    private static final int LAYOUT_ACTIVITYEXPORTEXPENSES = 23;
    private static final int LAYOUT_ACTIVITYEXPORTTRIPS = 24;
    private static final int LAYOUT_ACTIVITYFACEBOOKWEBVIEW = 25;
    private static final int LAYOUT_ACTIVITYFINDMYCAR = 26;
    private static final int LAYOUT_ACTIVITYFINDPORT = 27;
    private static final int LAYOUT_ACTIVITYFINDPORTWEBVIEW = 28;
    private static final int LAYOUT_ACTIVITYFORGOTHAVECODE = 29;
    private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 30;
    private static final int LAYOUT_ACTIVITYFORGOTPASSWORDSENT = 31;
    private static final int LAYOUT_ACTIVITYFORGOTPASSWORDSUCCES = 32;
    private static final int LAYOUT_ACTIVITYGETASSISTANCECALL101 = 33;
    private static final int LAYOUT_ACTIVITYGETASSISTANCEFASTLANEFR = 34;
    private static final int LAYOUT_ACTIVITYGETASSISTANCEFEEDBACKDIALOG = 35;
    private static final int LAYOUT_ACTIVITYGETASSISTANCEFRFURTHER = 36;
    private static final int LAYOUT_ACTIVITYGETASSISTANCEINSIDEBEERROR = 37;
    private static final int LAYOUT_ACTIVITYGETASSISTANCENOHELP = 38;
    private static final int LAYOUT_ACTIVITYGETASSISTANCEQ = 39;
    private static final int LAYOUT_ACTIVITYGETASSISTANCES1 = 40;
    private static final int LAYOUT_ACTIVITYGETASSISTANCES2 = 41;
    private static final int LAYOUT_ACTIVITYGETASSISTANCES3 = 42;
    private static final int LAYOUT_ACTIVITYGETASSISTANCES4 = 43;
    private static final int LAYOUT_ACTIVITYGETASSISTANCES5 = 44;
    private static final int LAYOUT_ACTIVITYGETASSISTANCES6 = 45;
    private static final int LAYOUT_ACTIVITYGETASSISTANCESAFETY = 46;
    private static final int LAYOUT_ACTIVITYGETCONTACTS = 47;
    private static final int LAYOUT_ACTIVITYGETHELP = 48;
    private static final int LAYOUT_ACTIVITYHOME = 49;
    /**
     * Index 50 is the last one that lands in bindFirstGroup, because (50 - 1) / 50 is 0 in integer
     * division. Inserting a new constant before this one would push it to 51, into the range
     * bindSecondGroup handles, so its case would have to move as well.
     */
    private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 50;
    /**
     * Index 51 opens the second block: (51 - 1) / 50 = 1, so getDataBinder hands it to
     * bindSecondGroup, whose switch begins with this constant.
     */
    private static final int LAYOUT_ACTIVITYINSURANCEDETAILS = 51;
    private static final int LAYOUT_ACTIVITYLOCATIONENABLE = 52;
    private static final int LAYOUT_ACTIVITYLOCATIONSETTINGS = 53;
    private static final int LAYOUT_ACTIVITYLOGIN = 54;
    private static final int LAYOUT_ACTIVITYMYCARS = 55;
    private static final int LAYOUT_ACTIVITYNEARBYGAS = 56;
    private static final int LAYOUT_ACTIVITYNEEDHELP = 57;
    private static final int LAYOUT_ACTIVITYNONOTIFICATIONS = 58;
    private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTINGS = 59;
    private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 60;
    private static final int LAYOUT_ACTIVITYONBOARDING = 61;
    private static final int LAYOUT_ACTIVITYPAYMENTWEBVIEW = 62;
    private static final int LAYOUT_ACTIVITYPERSONALINFO = 63;
    private static final int LAYOUT_ACTIVITYPRIVACY = 64;
    private static final int LAYOUT_ACTIVITYREGISTER = 65;
    private static final int LAYOUT_ACTIVITYREGISTERDONE = 66;
    private static final int LAYOUT_ACTIVITYSELECTCAR = 67;
    private static final int LAYOUT_ACTIVITYSETTINGS = 68;
    private static final int LAYOUT_ACTIVITYSETTINGSPRIVACYTERMS = 69;
    /**
     * Index 70 is the only index that stands for several tag variants. Its case in bindSecondGroup
     * accepts six folder prefixes, and six keys in InnerLayoutIdLookup map back to the single
     * R.layout.activity_splash value.
     */
    private static final int LAYOUT_ACTIVITYSPLASH = 70;
    private static final int LAYOUT_ACTIVITYSTARTTRIP = 71;
    private static final int LAYOUT_ACTIVITYTRIPDETAILS = 72;
    private static final int LAYOUT_ACTIVITYTUTORIAL = 73;
    private static final int LAYOUT_ACTIVTYADDDONGLESTEP1 = 74;
    private static final int LAYOUT_ADDEDITPOSTACTIVITY = 75;
    private static final int LAYOUT_CUSTOMCATEGORYVIEW = 76;
    private static final int LAYOUT_EXPORTEDTRIPSSUCCESSACTIVITY = 77;
    private static final int LAYOUT_FABROADASSISTANCEREQUESTCONFIRMED = 78;
    private static final int LAYOUT_FABROADASSISTANCEREQUESTOK = 79;
    private static final int LAYOUT_FRAGMENTASSISTANCE = 80;
    private static final int LAYOUT_FRAGMENTBLOGHOME = 81;
    private static final int LAYOUT_FRAGMENTDIAGNOSTICS = 82;
    private static final int LAYOUT_FRAGMENTDIAGNOSTICSERROR = 83;
    private static final int LAYOUT_FRAGMENTDIAGNOSTICSUPGRADE = 84;
    private static final int LAYOUT_FRAGMENTDIAGNOSTICSV2 = 85;
    private static final int LAYOUT_FRAGMENTEXPENSESPAGER = 86;
    private static final int LAYOUT_FRAGMENTGETASSISTANCEERROR = 87;
    private static final int LAYOUT_FRAGMENTGETASSISTANCEFINDMECHANIC = 88;
    private static final int LAYOUT_FRAGMENTGETASSISTANCEHELPARRIVED = 89;
    private static final int LAYOUT_FRAGMENTGETASSISTANCEHELPONWAY = 90;
    private static final int LAYOUT_FRAGMENTGETASSISTANCEPAYMENTPROCESSING = 91;
    private static final int LAYOUT_FRAGMENTGETASSISTANCESUCCESS = 92;
    private static final int LAYOUT_FRAGMENTHOME = 93;
    private static final int LAYOUT_FRAGMENTINSURANCE = 94;
    private static final int LAYOUT_FRAGMENTINSURANCEQUOTE = 95;
    private static final int LAYOUT_FRAGMENTMOBLYBLOG = 96;
    private static final int LAYOUT_FRAGMENTMYCAR = 97;
    private static final int LAYOUT_FRAGMENTNOTRIPS = 98;
    private static final int LAYOUT_FRAGMENTNOTIFICATIONACTIONS = 99;
    /**
     * Index 100 is the last of the second block: (100 - 1) / 50 = 1 with integer division, so
     * bindSecondGroup ends with this case.
     */
    private static final int LAYOUT_FRAGMENTNOTIFICATIONFEEDBACK = 100;
    /**
     * Index 101 gives (101 - 1) / 50 = 2, the first value routed to bindThirdGroup; every constant
     * from here to 126 belongs to that method.
     */
    private static final int LAYOUT_FRAGMENTPROFILE = 101;
    private static final int LAYOUT_FRAGMENTSETTINGS = 102;
    private static final int LAYOUT_FRAGMENTTRIPS = 103;
    private static final int LAYOUT_FRAGMENTTRIPSBASE = 104;
    private static final int LAYOUT_FRAGMENTTRIPSCAR = 105;
    private static final int LAYOUT_FRAGMENTTRIPSFORFREEMIUM = 106;
    private static final int LAYOUT_FRAGMENTTRIPSOTHER = 107;
    /**
     * This is the value stored for R.layout.fragment_trips_dortelor, and its case expects the tag
     * "layout/fragment_trips_dortelor_0". The constant's name does not contain the layout's name,
     * so search by the layout name to find all of its entries.
     */
    private static final int LAYOUT_FRAGMENTTRIPSSENTIANCE = 108;
    private static final int LAYOUT_FRAGMENTUSERBLOG = 109;
    private static final int LAYOUT_FRAGMENTUSERPROFILE = 110;
    private static final int LAYOUT_ITEMCARDONBOARDING = 111;
    private static final int LAYOUT_LAYOUTMONTHOTHERVIEWPAGER = 112;
    private static final int LAYOUT_LAYOUTMONTHVIEWPAGER = 113;
    private static final int LAYOUT_LAYOUTWEEKOTHERVIEWPAGER = 114;
    private static final int LAYOUT_LAYOUTWEEKVIEWPAGER = 115;
    private static final int LAYOUT_LAYOUTYEAROTHERVIEWPAGER = 116;
    private static final int LAYOUT_LAYOUTYEARLYVIEWPAGER = 117;
    private static final int LAYOUT_PAGERDIALOG = 118;
    private static final int LAYOUT_VIEWBLOGFOOTER = 119;
    private static final int LAYOUT_VIEWBLOGHEADER = 120;
    private static final int LAYOUT_VIEWBLOGITEM = 121;
    private static final int LAYOUT_VIEWUSERBLOGFOURITEMS = 122;
    private static final int LAYOUT_VIEWUSERBLOGHEADER = 123;
    private static final int LAYOUT_VIEWUSERBLOGSINGLEITEM = 124;
    private static final int LAYOUT_VIEWUSERBLOGTWOITEMS = 125;
    /**
     * 126 is both the highest index and the number of layouts. It matches the initial capacity of
     * layoutIndexes and gives (126 - 1) / 50 = 2, the last of the three cases getDataBinder
     * switches over.
     */
    private static final int LAYOUT_VIEWUSERBLOGVIDEOVIEW = 126;

    /**
     * Maps each R.layout value to its local index. Looking up a key that was never put returns 0,
     * the SparseIntArray default, which both getDataBinder overloads treat as a layout this mapper
     * does not handle. The field is public and static, so every instance and any other reader sees
     * the same content.
     */
    public static final SparseIntArray layoutIndexes;

    static {
        // Capacity 126 equals the number of put calls below, one per local index, so the array is
        // created with room for every entry.
        layoutIndexes = new SparseIntArray(126);
        // Keys are R.layout values and values are local indexes. Each layout appears once, so no
        // later put overwrites an earlier one. The six splash variants share
        // R.layout.activity_splash and so need only one entry here.
        layoutIndexes.put(R.layout.abroad_assistance_s, LAYOUT_ABROADASSISTANCES);
        layoutIndexes.put(R.layout.abroad_assistance_s1, LAYOUT_ABROADASSISTANCES1);
        layoutIndexes.put(R.layout.abroad_assistance_s2, LAYOUT_ABROADASSISTANCES2);
        layoutIndexes.put(R.layout.abroad_assistance_s3, LAYOUT_ABROADASSISTANCES3);
        layoutIndexes.put(R.layout.abroad_assistance_success, LAYOUT_ABROADASSISTANCESUCCESS);
        layoutIndexes.put(R.layout.acitvity_notification_center, LAYOUT_ACITVITYNOTIFICATIONCENTER);
        layoutIndexes.put(R.layout.activitu_export_expenses_success, LAYOUT_ACTIVITUEXPORTEXPENSESSUCCESS);
        layoutIndexes.put(R.layout.activity_account_settings, LAYOUT_ACTIVITYACCOUNTSETTINGS);
        layoutIndexes.put(R.layout.activity_actions, LAYOUT_ACTIVITYACTIONS);
        layoutIndexes.put(R.layout.activity_add_car, LAYOUT_ACTIVITYADDCAR);
        layoutIndexes.put(R.layout.activity_add_dongle_error, LAYOUT_ACTIVITYADDDONGLEERROR);
        layoutIndexes.put(R.layout.activity_add_dongle_manual, LAYOUT_ACTIVITYADDDONGLEMANUAL);
        layoutIndexes.put(R.layout.activity_add_dongle_qr, LAYOUT_ACTIVITYADDDONGLEQR);
        layoutIndexes.put(R.layout.activity_add_dongle_success, LAYOUT_ACTIVITYADDDONGLESUCCESS);
        layoutIndexes.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
        layoutIndexes.put(R.layout.activity_blog, LAYOUT_ACTIVITYBLOG);
        layoutIndexes.put(R.layout.activity_car_and_dongle, LAYOUT_ACTIVITYCARANDDONGLE);
        layoutIndexes.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
        layoutIndexes.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
        layoutIndexes.put(R.layout.activity_crash_detection_settings, LAYOUT_ACTIVITYCRASHDETECTIONSETTINGS);
        layoutIndexes.put(R.layout.activity_email, LAYOUT_ACTIVITYEMAIL);
        layoutIndexes.put(R.layout.activity_expenses, LAYOUT_ACTIVITYEXPENSES);
        layoutIndexes.put(R.layout.activity_export_expenses, LAYOUT_ACTIVITYEXPORTEXPENSES);
        layoutIndexes.put(R.layout.activity_export_trips, LAYOUT_ACTIVITYEXPORTTRIPS);
        layoutIndexes.put(R.layout.activity_facebook_web_view, LAYOUT_ACTIVITYFACEBOOKWEBVIEW);
        layoutIndexes.put(R.layout.activity_find_my_car, LAYOUT_ACTIVITYFINDMYCAR);
        layoutIndexes.put(R.layout.activity_find_port, LAYOUT_ACTIVITYFINDPORT);
        layoutIndexes.put(R.layout.activity_find_port_webview, LAYOUT_ACTIVITYFINDPORTWEBVIEW);
        layoutIndexes.put(R.layout.activity_forgot_have_code, LAYOUT_ACTIVITYFORGOTHAVECODE);
        layoutIndexes.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
        layoutIndexes.put(R.layout.activity_forgot_password_sent, LAYOUT_ACTIVITYFORGOTPASSWORDSENT);
        layoutIndexes.put(R.layout.activity_forgot_password_succes, LAYOUT_ACTIVITYFORGOTPASSWORDSUCCES);
        layoutIndexes.put(R.layout.activity_get_assistance_call101, LAYOUT_ACTIVITYGETASSISTANCECALL101);
        layoutIndexes.put(R.layout.activity_get_assistance_fast_lane_fr, LAYOUT_ACTIVITYGETASSISTANCEFASTLANEFR);
        layoutIndexes.put(R.layout.activity_get_assistance_feedback_dialog, LAYOUT_ACTIVITYGETASSISTANCEFEEDBACKDIALOG);
        layoutIndexes.put(R.layout.activity_get_assistance_fr_further, LAYOUT_ACTIVITYGETASSISTANCEFRFURTHER);
        layoutIndexes.put(R.layout.activity_get_assistance_insidebe_error, LAYOUT_ACTIVITYGETASSISTANCEINSIDEBEERROR);
        layoutIndexes.put(R.layout.activity_get_assistance_no_help, LAYOUT_ACTIVITYGETASSISTANCENOHELP);
        layoutIndexes.put(R.layout.activity_get_assistance_q, LAYOUT_ACTIVITYGETASSISTANCEQ);
        layoutIndexes.put(R.layout.activity_get_assistance_s1, LAYOUT_ACTIVITYGETASSISTANCES1);
        layoutIndexes.put(R.layout.activity_get_assistance_s2, LAYOUT_ACTIVITYGETASSISTANCES2);
        layoutIndexes.put(R.layout.activity_get_assistance_s3, LAYOUT_ACTIVITYGETASSISTANCES3);
        layoutIndexes.put(R.layout.activity_get_assistance_s4, LAYOUT_ACTIVITYGETASSISTANCES4);
        layoutIndexes.put(R.layout.activity_get_assistance_s5, LAYOUT_ACTIVITYGETASSISTANCES5);
        layoutIndexes.put(R.layout.activity_get_assistance_s6, LAYOUT_ACTIVITYGETASSISTANCES6);
        layoutIndexes.put(R.layout.activity_get_assistance_safety, LAYOUT_ACTIVITYGETASSISTANCESAFETY);
        layoutIndexes.put(R.layout.activity_get_contacts, LAYOUT_ACTIVITYGETCONTACTS);
        layoutIndexes.put(R.layout.activity_get_help, LAYOUT_ACTIVITYGETHELP);
        layoutIndexes.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        layoutIndexes.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
        layoutIndexes.put(R.layout.activity_insurance_details, LAYOUT_ACTIVITYINSURANCEDETAILS);
        layoutIndexes.put(R.layout.activity_location_enable, LAYOUT_ACTIVITYLOCATIONENABLE);
        layoutIndexes.put(R.layout.activity_location_settings, LAYOUT_ACTIVITYLOCATIONSETTINGS);
        layoutIndexes.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        layoutIndexes.put(R.layout.activity_my_cars, LAYOUT_ACTIVITYMYCARS);
        layoutIndexes.put(R.layout.activity_nearby_gas, LAYOUT_ACTIVITYNEARBYGAS);
        layoutIndexes.put(R.layout.activity_need_help, LAYOUT_ACTIVITYNEEDHELP);
        layoutIndexes.put(R.layout.activity_no_notifications, LAYOUT_ACTIVITYNONOTIFICATIONS);
        layoutIndexes.put(R.layout.activity_notification_settings, LAYOUT_ACTIVITYNOTIFICATIONSETTINGS);
        layoutIndexes.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
        layoutIndexes.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
        layoutIndexes.put(R.layout.activity_payment_web_view, LAYOUT_ACTIVITYPAYMENTWEBVIEW);
        layoutIndexes.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
        layoutIndexes.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
        layoutIndexes.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
        layoutIndexes.put(R.layout.activity_register_done, LAYOUT_ACTIVITYREGISTERDONE);
        layoutIndexes.put(R.layout.activity_select_car, LAYOUT_ACTIVITYSELECTCAR);
        layoutIndexes.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        layoutIndexes.put(R.layout.activity_settings_privacy_terms, LAYOUT_ACTIVITYSETTINGSPRIVACYTERMS);
        // This single entry covers all six splash tag variants; the binding class is chosen later
        // from the tag, not from this index.
        layoutIndexes.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIndexes.put(R.layout.activity_start_trip, LAYOUT_ACTIVITYSTARTTRIP);
        layoutIndexes.put(R.layout.activity_trip_details, LAYOUT_ACTIVITYTRIPDETAILS);
        layoutIndexes.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
        layoutIndexes.put(R.layout.activty_add_dongle_step1, LAYOUT_ACTIVTYADDDONGLESTEP1);
        layoutIndexes.put(R.layout.add_edit_post_activity, LAYOUT_ADDEDITPOSTACTIVITY);
        layoutIndexes.put(R.layout.custom_category_view, LAYOUT_CUSTOMCATEGORYVIEW);
        layoutIndexes.put(R.layout.exported_trips_success_activity, LAYOUT_EXPORTEDTRIPSSUCCESSACTIVITY);
        layoutIndexes.put(R.layout.f_abroad_assistance_request_confirmed, LAYOUT_FABROADASSISTANCEREQUESTCONFIRMED);
        layoutIndexes.put(R.layout.f_abroad_assistance_request_ok, LAYOUT_FABROADASSISTANCEREQUESTOK);
        layoutIndexes.put(R.layout.fragment_assistance, LAYOUT_FRAGMENTASSISTANCE);
        layoutIndexes.put(R.layout.fragment_blog_home, LAYOUT_FRAGMENTBLOGHOME);
        layoutIndexes.put(R.layout.fragment_diagnostics, LAYOUT_FRAGMENTDIAGNOSTICS);
        layoutIndexes.put(R.layout.fragment_diagnostics_error, LAYOUT_FRAGMENTDIAGNOSTICSERROR);
        layoutIndexes.put(R.layout.fragment_diagnostics_upgrade, LAYOUT_FRAGMENTDIAGNOSTICSUPGRADE);
        layoutIndexes.put(R.layout.fragment_diagnostics_v2, LAYOUT_FRAGMENTDIAGNOSTICSV2);
        layoutIndexes.put(R.layout.fragment_expenses_pager, LAYOUT_FRAGMENTEXPENSESPAGER);
        layoutIndexes.put(R.layout.fragment_get_assistance_error, LAYOUT_FRAGMENTGETASSISTANCEERROR);
        layoutIndexes.put(R.layout.fragment_get_assistance_find_mechanic, LAYOUT_FRAGMENTGETASSISTANCEFINDMECHANIC);
        layoutIndexes.put(R.layout.fragment_get_assistance_helparrived, LAYOUT_FRAGMENTGETASSISTANCEHELPARRIVED);
        layoutIndexes.put(R.layout.fragment_get_assistance_helponway, LAYOUT_FRAGMENTGETASSISTANCEHELPONWAY);
        layoutIndexes.put(R.layout.fragment_get_assistance_payment_processing, LAYOUT_FRAGMENTGETASSISTANCEPAYMENTPROCESSING);
        layoutIndexes.put(R.layout.fragment_get_assistance_success, LAYOUT_FRAGMENTGETASSISTANCESUCCESS);
        layoutIndexes.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        layoutIndexes.put(R.layout.fragment_insurance, LAYOUT_FRAGMENTINSURANCE);
        layoutIndexes.put(R.layout.fragment_insurance_quote, LAYOUT_FRAGMENTINSURANCEQUOTE);
        layoutIndexes.put(R.layout.fragment_mobly_blog, LAYOUT_FRAGMENTMOBLYBLOG);
        layoutIndexes.put(R.layout.fragment_my_car, LAYOUT_FRAGMENTMYCAR);
        layoutIndexes.put(R.layout.fragment_no_trips, LAYOUT_FRAGMENTNOTRIPS);
        layoutIndexes.put(R.layout.fragment_notification_actions, LAYOUT_FRAGMENTNOTIFICATIONACTIONS);
        layoutIndexes.put(R.layout.fragment_notification_feedback, LAYOUT_FRAGMENTNOTIFICATIONFEEDBACK);
        layoutIndexes.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        layoutIndexes.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        layoutIndexes.put(R.layout.fragment_trips, LAYOUT_FRAGMENTTRIPS);
        layoutIndexes.put(R.layout.fragment_trips_base, LAYOUT_FRAGMENTTRIPSBASE);
        layoutIndexes.put(R.layout.fragment_trips_car, LAYOUT_FRAGMENTTRIPSCAR);
        layoutIndexes.put(R.layout.fragment_trips_for_freemium, LAYOUT_FRAGMENTTRIPSFORFREEMIUM);
        layoutIndexes.put(R.layout.fragment_trips_other, LAYOUT_FRAGMENTTRIPSOTHER);
        // R.layout.fragment_trips_dortelor maps to 108, whose constant is named
        // LAYOUT_FRAGMENTTRIPSSENTIANCE.
        layoutIndexes.put(R.layout.fragment_trips_dortelor, LAYOUT_FRAGMENTTRIPSSENTIANCE);
        layoutIndexes.put(R.layout.fragment_user_blog, LAYOUT_FRAGMENTUSERBLOG);
        layoutIndexes.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
        layoutIndexes.put(R.layout.item_card_onboarding, LAYOUT_ITEMCARDONBOARDING);
        layoutIndexes.put(R.layout.layout_month_other_view_pager, LAYOUT_LAYOUTMONTHOTHERVIEWPAGER);
        layoutIndexes.put(R.layout.layout_month_view_pager, LAYOUT_LAYOUTMONTHVIEWPAGER);
        layoutIndexes.put(R.layout.layout_week_other_view_pager, LAYOUT_LAYOUTWEEKOTHERVIEWPAGER);
        layoutIndexes.put(R.layout.layout_week_view_pager, LAYOUT_LAYOUTWEEKVIEWPAGER);
        layoutIndexes.put(R.layout.layout_year_other_view_pager, LAYOUT_LAYOUTYEAROTHERVIEWPAGER);
        layoutIndexes.put(R.layout.layout_yearly_view_pager, LAYOUT_LAYOUTYEARLYVIEWPAGER);
        layoutIndexes.put(R.layout.pager_dialog, LAYOUT_PAGERDIALOG);
        layoutIndexes.put(R.layout.view_blog_footer, LAYOUT_VIEWBLOGFOOTER);
        layoutIndexes.put(R.layout.view_blog_header, LAYOUT_VIEWBLOGHEADER);
        layoutIndexes.put(R.layout.view_blog_item, LAYOUT_VIEWBLOGITEM);
        layoutIndexes.put(R.layout.view_user_blog_fouritems, LAYOUT_VIEWUSERBLOGFOURITEMS);
        layoutIndexes.put(R.layout.view_user_blog_header, LAYOUT_VIEWUSERBLOGHEADER);
        layoutIndexes.put(R.layout.view_user_blog_singleitem, LAYOUT_VIEWUSERBLOGSINGLEITEM);
        layoutIndexes.put(R.layout.view_user_blog_twoitems, LAYOUT_VIEWUSERBLOGTWOITEMS);
        // The last entry stores 126. A layout missing from this block would make getDataBinder
        // return null for it, even when a bind method has a case for its index.
        layoutIndexes.put(R.layout.view_user_blog_videoview, LAYOUT_VIEWUSERBLOGVIDEOVIEW);
    }

    /**
     * Builds the binding for local indexes 1 to 50. For a known index it compares the view's tag
     * with the one expected string. A match constructs that layout's binding class with the given
     * component and view, and any other tag throws IllegalArgumentException naming the layout and
     * the received tag. An index with no case here skips the switch and yields null, so an index
     * from another block returns nothing.
     */
    public final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view, int layoutId, Object tag) {
        // layoutId here is already a local index taken from layoutIndexes. An R.layout value would
        // only hit a case if it happened to equal a number from 1 to 50.
        switch (layoutId) {
            // Every case has the same shape: one expected tag string, one constructor call, and a
            // throw that ends the case, so no case falls through into the next.
            case  LAYOUT_ABROADASSISTANCES: {
                // The literal is the receiver of equals, so a non-String tag, or a String with a
                // different prefix or suffix, compares false without an exception and reaches the
                // throw below. getDataBinder has already rejected a null tag.
                if ("layout/abroad_assistance_s_0".equals(tag)) {
                    return new AbroadAssistanceSBindingImpl(component, view);
                }
                // The message appends the tag by string concatenation, so a non-String tag appears
                // in its toString form. Example: a view tagged "layout/abroad_assistance_s1_0" but
                // looked up with index 1 reaches this line, because the strings differ by the "1".
                throw new IllegalArgumentException("The tag for abroad_assistance_s is invalid. Received: " + tag);
            }
            case  LAYOUT_ABROADASSISTANCES1: {
                if ("layout/abroad_assistance_s1_0".equals(tag)) {
                    return new AbroadAssistanceS1BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for abroad_assistance_s1 is invalid. Received: " + tag);
            }
            case  LAYOUT_ABROADASSISTANCES2: {
                if ("layout/abroad_assistance_s2_0".equals(tag)) {
                    return new AbroadAssistanceS2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for abroad_assistance_s2 is invalid. Received: " + tag);
            }
            case  LAYOUT_ABROADASSISTANCES3: {
                if ("layout/abroad_assistance_s3_0".equals(tag)) {
                    return new AbroadAssistanceS3BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for abroad_assistance_s3 is invalid. Received: " + tag);
            }
            case  LAYOUT_ABROADASSISTANCESUCCESS: {
                if ("layout/abroad_assistance_success_0".equals(tag)) {
                    return new AbroadAssistanceSuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for abroad_assistance_success is invalid. Received: " + tag);
            }
            // Index 6. The tag and class names keep the layout's own spelling, so the expected
            // string must match "acitvity_notification_center" exactly as written.
            case  LAYOUT_ACITVITYNOTIFICATIONCENTER: {
                if ("layout/acitvity_notification_center_0".equals(tag)) {
                    return new AcitvityNotificationCenterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for acitvity_notification_center is invalid. Received: " + tag);
            }
            // Index 7 uses the layout's own spelling "activitu". A tag spelled
            // "activity_export_expenses_success" would not match here and would throw.
            case  LAYOUT_ACTIVITUEXPORTEXPENSESSUCCESS: {
                if ("layout/activitu_export_expenses_success_0".equals(tag)) {
                    return new ActivituExportExpensesSuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activitu_export_expenses_success is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYACCOUNTSETTINGS: {
                if ("layout/activity_account_settings_0".equals(tag)) {
                    return new ActivityAccountSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYACTIONS: {
                if ("layout/activity_actions_0".equals(tag)) {
                    return new ActivityActionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_actions is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYADDCAR: {
                if ("layout/activity_add_car_0".equals(tag)) {
                    return new ActivityAddCarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_car is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYADDDONGLEERROR: {
                if ("layout/activity_add_dongle_error_0".equals(tag)) {
                    return new ActivityAddDongleErrorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_dongle_error is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYADDDONGLEMANUAL: {
                if ("layout/activity_add_dongle_manual_0".equals(tag)) {
                    return new ActivityAddDongleManualBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_dongle_manual is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYADDDONGLEQR: {
                if ("layout/activity_add_dongle_qr_0".equals(tag)) {
                    return new ActivityAddDongleQrBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_dongle_qr is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYADDDONGLESUCCESS: {
                if ("layout/activity_add_dongle_success_0".equals(tag)) {
                    return new ActivityAddDongleSuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_dongle_success is invalid. Received: " + tag);
            }
            // Index 15: (15 - 1) / 50 = 0, so getDataBinder routes it here, and the root view's
            // tag must be exactly "layout/activity_base_0".
            case  LAYOUT_ACTIVITYBASE: {
                if ("layout/activity_base_0".equals(tag)) {
                    return new ActivityBaseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBLOG: {
                if ("layout/activity_blog_0".equals(tag)) {
                    return new ActivityBlogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_blog is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCARANDDONGLE: {
                if ("layout/activity_car_and_dongle_0".equals(tag)) {
                    return new ActivityCarAndDongleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_car_and_dongle is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
                if ("layout/activity_change_password_0".equals(tag)) {
                    return new ActivityChangePasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCONTACTUS: {
                if ("layout/activity_contact_us_0".equals(tag)) {
                    return new ActivityContactUsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCRASHDETECTIONSETTINGS: {
                if ("layout/activity_crash_detection_settings_0".equals(tag)) {
                    return new ActivityCrashDetectionSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_crash_detection_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEMAIL: {
                if ("layout/activity_email_0".equals(tag)) {
                    return new ActivityEmailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_email is invalid. Received: " + tag);
            }
            // Index 22. The comparison is exact and case-sensitive, so a tag that differs only in
            // letter case still ends in the IllegalArgumentException.
            case  LAYOUT_ACTIVITYEXPENSES: {
                if ("layout/activity_expenses_0".equals(tag)) {
                    return new ActivityExpensesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_expenses is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEXPORTEXPENSES: {
                if ("layout/activity_export_expenses_0".equals(tag)) {
                    return new ActivityExportExpensesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_export_expenses is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEXPORTTRIPS: {
                if ("layout/activity_export_trips_0".equals(tag)) {
                    return new ActivityExportTripsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_export_trips is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFACEBOOKWEBVIEW: {
                if ("layout/activity_facebook_web_view_0".equals(tag)) {
                    return new ActivityFacebookWebViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_facebook_web_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFINDMYCAR: {
                if ("layout/activity_find_my_car_0".equals(tag)) {
                    return new ActivityFindMyCarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_find_my_car is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFINDPORT: {
                if ("layout/activity_find_port_0".equals(tag)) {
                    return new ActivityFindPortBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_find_port is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFINDPORTWEBVIEW: {
                if ("layout/activity_find_port_webview_0".equals(tag)) {
                    return new ActivityFindPortWebviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_find_port_webview is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFORGOTHAVECODE: {
                if ("layout/activity_forgot_have_code_0".equals(tag)) {
                    return new ActivityForgotHaveCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_forgot_have_code is invalid. Received: " + tag);
            }
            // Indexes 29 to 32 are four separate activity_forgot_* layouts. Each checks only its
            // own tag, so a view inflated from one cannot be bound under another's index.
            case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
                if ("layout/activity_forgot_password_0".equals(tag)) {
                    return new ActivityForgotPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFORGOTPASSWORDSENT: {
                if ("layout/activity_forgot_password_sent_0".equals(tag)) {
                    return new ActivityForgotPasswordSentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_forgot_password_sent is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFORGOTPASSWORDSUCCES: {
                if ("layout/activity_forgot_password_succes_0".equals(tag)) {
                    return new ActivityForgotPasswordSuccesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_forgot_password_succes is invalid. Received: " + tag);
            }
            // Index 33. The digits belong to the layout name, so the expected tag carries them
            // just before the trailing "_0".
            case  LAYOUT_ACTIVITYGETASSISTANCECALL101: {
                if ("layout/activity_get_assistance_call101_0".equals(tag)) {
                    return new ActivityGetAssistanceCall101BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_get_assistance_call101 is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGETASSISTANCEFASTLANEFR: {
                if ("layout/activity_get_assistance_fast_lane_fr_0".equals(tag)) {
                    return new ActivityGetAssistanceFastLaneFrBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_get_assistance_fast_lane_fr is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGETASSISTANCEFEEDBACKDIALOG: {
                if ("layout/activity_get_assistance_feedback_dialog_0".equals(tag)) {
                    return new ActivityGetAssistanceFeedbackDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_get_assistance_feedback_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGETASSISTANCEFRFURTHER: {
                if ("layout/activity_get_assistance_fr_further_0".equals(tag)) {
                    return new ActivityGetAssistanceFrFurtherBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_get_assistance_fr_further is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGETASSISTANCEINSIDEBEERROR: {
                if ("layout/activity_get_assistance_insidebe_error_0".equals(tag)) {
                    return new ActivityGetAssistanceInsidebeErrorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_get_assistance_insidebe_error is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGETASSISTANCENOHELP: {
                if ("layout/activity_get_assistance_no_help_0".equals(tag)) {
                    return new ActivityGetAssistanceNoHelpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_get_assistance_no_help is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGETASSISTANCEQ: {
                if ("layout/activity_get_assistance_q_0".equals(tag)) {
                    return new ActivityGetAssistanceQBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_get_assistance_q is invalid. Received: " + tag);
            }
            // Indexes 40 to 45 are six separate layouts, each with its own tag and binding class;
            // unlike the splash case, they do not share one index.
            case  LAYOUT_ACTIVITYGETASSISTANCES1: {
                if ("layout/activity_get_assistance_s1_0".equals(tag)) {
                    return new ActivityGetAssistanceS1BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_get_assistance_s1 is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGETASSISTANCES2: {
                if ("layout/activity_get_assistance_s2_0".equals(tag)) {
                    return new ActivityGetAssistanceS2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_get_assistance_s2 is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGETASSISTANCES3: {
                if ("layout/activity_get_assistance_s3_0".equals(tag)) {
                    return new ActivityGetAssistanceS3BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_get_assistance_s3 is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGETASSISTANCES4: {
                if ("layout/activity_get_assistance_s4_0".equals(tag)) {
                    return new ActivityGetAssistanceS4BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_get_assistance_s4 is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGETASSISTANCES5: {
                if ("layout/activity_get_assistance_s5_0".equals(tag)) {
                    return new ActivityGetAssistanceS5BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_get_assistance_s5 is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGETASSISTANCES6: {
                if ("layout/activity_get_assistance_s6_0".equals(tag)) {
                    return new ActivityGetAssistanceS6BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_get_assistance_s6 is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGETASSISTANCESAFETY: {
                if ("layout/activity_get_assistance_safety_0".equals(tag)) {
                    return new ActivityGetAssistanceSafetyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_get_assistance_safety is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGETCONTACTS: {
                if ("layout/activity_get_contacts_0".equals(tag)) {
                    return new ActivityGetContactsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_get_contacts is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGETHELP: {
                if ("layout/activity_get_help_0".equals(tag)) {
                    return new ActivityGetHelpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_get_help is invalid. Received: " + tag);
            }
            // Index 49. Any tag other than "layout/activity_home_0" throws, including the tag of
            // another layout's root view, instead of returning a binding of the wrong type.
            case  LAYOUT_ACTIVITYHOME: {
                if ("layout/activity_home_0".equals(tag)) {
                    return new ActivityHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
            }
            // Index 50 is the last case of this block, which agrees with (50 - 1) / 50 = 0 in
            // getDataBinder.
            case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
                if ("layout/activity_image_preview_0".equals(tag)) {
                    return new ActivityImagePreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
            }
        }
        // Reached only when layoutId matches no case, because every matching case either returns
        // or throws. getDataBinder only sends indexes 1 to 50 here, and each has a case, so this
        // line is hit from there only if a constant is renumbered without moving its case.
        return null;
    }

    /**
     * Builds bindings for local indexes 51 to 100 the same way as bindFirstGroup. The index
     * selects a case, the tag string selects the binding class, a wrong tag throws
     * IllegalArgumentException, and an index without a case returns null. This is the only bind
     * method where one case can return any of several binding classes, for the splash layout.
     */
    public final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view, int layoutId, Object tag) {
        switch (layoutId) {
            // Index 51, the first of this block: getDataBinder computes (51 - 1) / 50 = 1 and
            // calls this method.
            case  LAYOUT_ACTIVITYINSURANCEDETAILS: {
                if ("layout/activity_insurance_details_0".equals(tag)) {
                    return new ActivityInsuranceDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_insurance_details is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLOCATIONENABLE: {
                if ("layout/activity_location_enable_0".equals(tag)) {
                    return new ActivityLocationEnableBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_location_enable is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLOCATIONSETTINGS: {
                if ("layout/activity_location_settings_0".equals(tag)) {
                    return new ActivityLocationSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_location_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLOGIN: {
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMYCARS: {
                if ("layout/activity_my_cars_0".equals(tag)) {
                    return new ActivityMyCarsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_cars is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYNEARBYGAS: {
                if ("layout/activity_nearby_gas_0".equals(tag)) {
                    return new ActivityNearbyGasBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_nearby_gas is invalid. Received: " + tag);
            }
            // Index 57: (57 - 1) / 50 = 1 in integer division, hence this method rather than
            // bindFirstGroup.
            case  LAYOUT_ACTIVITYNEEDHELP: {
                if ("layout/activity_need_help_0".equals(tag)) {
                    return new ActivityNeedHelpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_need_help is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYNONOTIFICATIONS: {
                if ("layout/activity_no_notifications_0".equals(tag)) {
                    return new ActivityNoNotificationsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_no_notifications is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYNOTIFICATIONSETTINGS: {
                if ("layout/activity_notification_settings_0".equals(tag)) {
                    return new ActivityNotificationSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_notification_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYNOTIFICATIONS: {
                if ("layout/activity_notifications_0".equals(tag)) {
                    return new ActivityNotificationsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYONBOARDING: {
                if ("layout/activity_onboarding_0".equals(tag)) {
                    return new ActivityOnboardingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPAYMENTWEBVIEW: {
                if ("layout/activity_payment_web_view_0".equals(tag)) {
                    return new ActivityPaymentWebViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_payment_web_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPERSONALINFO: {
                if ("layout/activity_personal_info_0".equals(tag)) {
                    return new ActivityPersonalInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPRIVACY: {
                if ("layout/activity_privacy_0".equals(tag)) {
                    return new ActivityPrivacyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
            }
            // Index 65. Each constructor receives the component and root view unchanged, and this
            // mapper keeps no reference to the binding it returns.
            case  LAYOUT_ACTIVITYREGISTER: {
                if ("layout/activity_register_0".equals(tag)) {
                    return new ActivityRegisterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYREGISTERDONE: {
                if ("layout/activity_register_done_0".equals(tag)) {
                    return new ActivityRegisterDoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_register_done is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSELECTCAR: {
                if ("layout/activity_select_car_0".equals(tag)) {
                    return new ActivitySelectCarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_car is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSETTINGS: {
                if ("layout/activity_settings_0".equals(tag)) {
                    return new ActivitySettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSETTINGSPRIVACYTERMS: {
                if ("layout/activity_settings_privacy_terms_0".equals(tag)) {
                    return new ActivitySettingsPrivacyTermsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings_privacy_terms is invalid. Received: " + tag);
            }
            // Index 70 is shared by six tag variants that differ only in their folder prefix, and
            // each prefix has its own binding class. The checks are independent equality tests on
            // distinct strings, so their order never changes which class is built. A tag that
            // matches none of the six throws.
            case  LAYOUT_ACTIVITYSPLASH: {
                // Example: a root view tagged "layout-mdpi/activity_splash_0" returns
                // ActivitySplashBindingMdpiImpl. The same layout id with tag
                // "layout/activity_splash_0" fails this test and returns ActivitySplashBindingImpl
                // at the next one.
                if ("layout-mdpi/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBindingMdpiImpl(component, view);
                }
                // The tag without a density qualifier in its folder maps to the plain
                // ActivitySplashBindingImpl.
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBindingImpl(component, view);
                }
                // The xxxhdpi literal is tested before hdpi. Because equals compares whole
                // strings, "layout-hdpi/activity_splash_0" can never match it, so no variant
                // shadows another.
                if ("layout-xxxhdpi/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBindingXxxhdpiImpl(component, view);
                }
                // The hdpi variant matches only when the folder prefix is exactly "layout-hdpi".
                if ("layout-hdpi/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBindingHdpiImpl(component, view);
                }
                // The xxhdpi variant has its own class, distinct from both xhdpi and xxxhdpi.
                if ("layout-xxhdpi/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBindingXxhdpiImpl(component, view);
                }
                // This is the last of the six checks; if it fails, the only remaining path is the
                // throw.
                if ("layout-xhdpi/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBindingXhdpiImpl(component, view);
                }
                // All six prefixes have failed. The message names activity_splash without any
                // prefix, so the received tag is the only clue to which variant the view came
                // from.
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            // Index 71. From here on each case again expects a single tag.
            case  LAYOUT_ACTIVITYSTARTTRIP: {
                if ("layout/activity_start_trip_0".equals(tag)) {
                    return new ActivityStartTripBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_start_trip is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTRIPDETAILS: {
                if ("layout/activity_trip_details_0".equals(tag)) {
                    return new ActivityTripDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_trip_details is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTUTORIAL: {
                if ("layout/activity_tutorial_0".equals(tag)) {
                    return new ActivityTutorialBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVTYADDDONGLESTEP1: {
                if ("layout/activty_add_dongle_step1_0".equals(tag)) {
                    return new ActivtyAddDongleStep1BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activty_add_dongle_step1 is invalid. Received: " + tag);
            }
            case  LAYOUT_ADDEDITPOSTACTIVITY: {
                if ("layout/add_edit_post_activity_0".equals(tag)) {
                    return new AddEditPostActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for add_edit_post_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMCATEGORYVIEW: {
                if ("layout/custom_category_view_0".equals(tag)) {
                    return new CustomCategoryViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_category_view is invalid. Received: " + tag);
            }
            case  LAYOUT_EXPORTEDTRIPSSUCCESSACTIVITY: {
                if ("layout/exported_trips_success_activity_0".equals(tag)) {
                    return new ExportedTripsSuccessActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for exported_trips_success_activity is invalid. Received: " + tag);
            }
            // Index 78. The layout name starts with "f_", and the tag repeats that prefix after
            // "layout/".
            case  LAYOUT_FABROADASSISTANCEREQUESTCONFIRMED: {
                if ("layout/f_abroad_assistance_request_confirmed_0".equals(tag)) {
                    return new FAbroadAssistanceRequestConfirmedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for f_abroad_assistance_request_confirmed is invalid. Received: " + tag);
            }
            case  LAYOUT_FABROADASSISTANCEREQUESTOK: {
                if ("layout/f_abroad_assistance_request_ok_0".equals(tag)) {
                    return new FAbroadAssistanceRequestOkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for f_abroad_assistance_request_ok is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTASSISTANCE: {
                if ("layout/fragment_assistance_0".equals(tag)) {
                    return new FragmentAssistanceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_assistance is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBLOGHOME: {
                if ("layout/fragment_blog_home_0".equals(tag)) {
                    return new FragmentBlogHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_blog_home is invalid. Received: " + tag);
            }
            // Indexes 82 to 85 are four distinct diagnostics layouts, each with its own tag and
            // class. The "_v2" belongs to one layout's name, and its tag still ends in "_0".
            case  LAYOUT_FRAGMENTDIAGNOSTICS: {
                if ("layout/fragment_diagnostics_0".equals(tag)) {
                    return new FragmentDiagnosticsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_diagnostics is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDIAGNOSTICSERROR: {
                if ("layout/fragment_diagnostics_error_0".equals(tag)) {
                    return new FragmentDiagnosticsErrorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_diagnostics_error is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDIAGNOSTICSUPGRADE: {
                if ("layout/fragment_diagnostics_upgrade_0".equals(tag)) {
                    return new FragmentDiagnosticsUpgradeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_diagnostics_upgrade is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDIAGNOSTICSV2: {
                if ("layout/fragment_diagnostics_v2_0".equals(tag)) {
                    return new FragmentDiagnosticsV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_diagnostics_v2 is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTEXPENSESPAGER: {
                if ("layout/fragment_expenses_pager_0".equals(tag)) {
                    return new FragmentExpensesPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_expenses_pager is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGETASSISTANCEERROR: {
                if ("layout/fragment_get_assistance_error_0".equals(tag)) {
                    return new FragmentGetAssistanceErrorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_get_assistance_error is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGETASSISTANCEFINDMECHANIC: {
                if ("layout/fragment_get_assistance_find_mechanic_0".equals(tag)) {
                    return new FragmentGetAssistanceFindMechanicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_get_assistance_find_mechanic is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGETASSISTANCEHELPARRIVED: {
                if ("layout/fragment_get_assistance_helparrived_0".equals(tag)) {
                    return new FragmentGetAssistanceHelparrivedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_get_assistance_helparrived is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGETASSISTANCEHELPONWAY: {
                if ("layout/fragment_get_assistance_helponway_0".equals(tag)) {
                    return new FragmentGetAssistanceHelponwayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_get_assistance_helponway is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGETASSISTANCEPAYMENTPROCESSING: {
                if ("layout/fragment_get_assistance_payment_processing_0".equals(tag)) {
                    return new FragmentGetAssistancePaymentProcessingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_get_assistance_payment_processing is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGETASSISTANCESUCCESS: {
                if ("layout/fragment_get_assistance_success_0".equals(tag)) {
                    return new FragmentGetAssistanceSuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_get_assistance_success is invalid. Received: " + tag);
            }
            // Index 93. fragment_home and activity_home (index 49) are different layouts handled
            // by different bind methods, and their tags are not interchangeable.
            case  LAYOUT_FRAGMENTHOME: {
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINSURANCE: {
                if ("layout/fragment_insurance_0".equals(tag)) {
                    return new FragmentInsuranceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_insurance is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINSURANCEQUOTE: {
                if ("layout/fragment_insurance_quote_0".equals(tag)) {
                    return new FragmentInsuranceQuoteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_insurance_quote is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMOBLYBLOG: {
                if ("layout/fragment_mobly_blog_0".equals(tag)) {
                    return new FragmentMoblyBlogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mobly_blog is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMYCAR: {
                if ("layout/fragment_my_car_0".equals(tag)) {
                    return new FragmentMyCarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_car is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNOTRIPS: {
                if ("layout/fragment_no_trips_0".equals(tag)) {
                    return new FragmentNoTripsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_no_trips is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNOTIFICATIONACTIONS: {
                if ("layout/fragment_notification_actions_0".equals(tag)) {
                    return new FragmentNotificationActionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notification_actions is invalid. Received: " + tag);
            }
            // Index 100 ends this block: (100 - 1) / 50 = 1. A constant renumbered to 101 would
            // need its case moved to bindThirdGroup.
            case  LAYOUT_FRAGMENTNOTIFICATIONFEEDBACK: {
                if ("layout/fragment_notification_feedback_0".equals(tag)) {
                    return new FragmentNotificationFeedbackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notification_feedback is invalid. Received: " + tag);
            }
        }
        // Reached only for an index without a case here. Every index from 51 to 100 has one, so
        // calls coming from getDataBinder do not end here.
        return null;
    }

    /**
     * Builds bindings for local indexes 101 to 126, the smallest block, with 26 cases instead of
     * 50. Tag matching, the IllegalArgumentException on a wrong tag and the null return for an
     * unknown index work as in the other two bind methods.
     */
    public final ViewDataBinding bindThirdGroup(DataBindingComponent component, View view, int layoutId, Object tag) {
        switch (layoutId) {
            // Index 101: (101 - 1) / 50 = 2 routes it here.
            case  LAYOUT_FRAGMENTPROFILE: {
                if ("layout/fragment_profile_0".equals(tag)) {
                    return new FragmentProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSETTINGS: {
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new FragmentSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRIPS: {
                if ("layout/fragment_trips_0".equals(tag)) {
                    return new FragmentTripsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trips is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRIPSBASE: {
                if ("layout/fragment_trips_base_0".equals(tag)) {
                    return new FragmentTripsBaseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trips_base is invalid. Received: " + tag);
            }
            // Index 105. fragment_trips, fragment_trips_base, fragment_trips_car and their
            // siblings are separate entries, and equals compares whole strings, so tags that share
            // a prefix never match each other.
            case  LAYOUT_FRAGMENTTRIPSCAR: {
                if ("layout/fragment_trips_car_0".equals(tag)) {
                    return new FragmentTripsCarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trips_car is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRIPSFORFREEMIUM: {
                if ("layout/fragment_trips_for_freemium_0".equals(tag)) {
                    return new FragmentTripsForFreemiumBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trips_for_freemium is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRIPSOTHER: {
                if ("layout/fragment_trips_other_0".equals(tag)) {
                    return new FragmentTripsOtherBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trips_other is invalid. Received: " + tag);
            }
            // Index 108 is named LAYOUT_FRAGMENTTRIPSSENTIANCE, but its expected tag and binding
            // class come from the fragment_trips_dortelor layout.
            case  LAYOUT_FRAGMENTTRIPSSENTIANCE: {
                if ("layout/fragment_trips_dortelor_0".equals(tag)) {
                    return new FragmentTripsDortelorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trips_dortelor is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUSERBLOG: {
                if ("layout/fragment_user_blog_0".equals(tag)) {
                    return new FragmentUserBlogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_blog is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUSERPROFILE: {
                if ("layout/fragment_user_profile_0".equals(tag)) {
                    return new FragmentUserProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCARDONBOARDING: {
                if ("layout/item_card_onboarding_0".equals(tag)) {
                    return new ItemCardOnboardingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_card_onboarding is invalid. Received: " + tag);
            }
            // Indexes 112 to 117 are six different view-pager layouts. The "other" and plain forms
            // are separate layouts with separate tags, not variants of one layout.
            case  LAYOUT_LAYOUTMONTHOTHERVIEWPAGER: {
                if ("layout/layout_month_other_view_pager_0".equals(tag)) {
                    return new LayoutMonthOtherViewPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_month_other_view_pager is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMONTHVIEWPAGER: {
                if ("layout/layout_month_view_pager_0".equals(tag)) {
                    return new LayoutMonthViewPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_month_view_pager is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTWEEKOTHERVIEWPAGER: {
                if ("layout/layout_week_other_view_pager_0".equals(tag)) {
                    return new LayoutWeekOtherViewPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_week_other_view_pager is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTWEEKVIEWPAGER: {
                if ("layout/layout_week_view_pager_0".equals(tag)) {
                    return new LayoutWeekViewPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_week_view_pager is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTYEAROTHERVIEWPAGER: {
                if ("layout/layout_year_other_view_pager_0".equals(tag)) {
                    return new LayoutYearOtherViewPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_year_other_view_pager is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTYEARLYVIEWPAGER: {
                if ("layout/layout_yearly_view_pager_0".equals(tag)) {
                    return new LayoutYearlyViewPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_yearly_view_pager is invalid. Received: " + tag);
            }
            // Index 118 is bound only when the root carries "layout/pager_dialog_0".
            case  LAYOUT_PAGERDIALOG: {
                if ("layout/pager_dialog_0".equals(tag)) {
                    return new PagerDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for pager_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBLOGFOOTER: {
                if ("layout/view_blog_footer_0".equals(tag)) {
                    return new ViewBlogFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_blog_footer is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBLOGHEADER: {
                if ("layout/view_blog_header_0".equals(tag)) {
                    return new ViewBlogHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_blog_header is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBLOGITEM: {
                if ("layout/view_blog_item_0".equals(tag)) {
                    return new ViewBlogItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_blog_item is invalid. Received: " + tag);
            }
            // Index 122. The view_user_blog_* layouts at 122 to 126 each have exactly one tag and
            // one class.
            case  LAYOUT_VIEWUSERBLOGFOURITEMS: {
                if ("layout/view_user_blog_fouritems_0".equals(tag)) {
                    return new ViewUserBlogFouritemsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_user_blog_fouritems is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWUSERBLOGHEADER: {
                if ("layout/view_user_blog_header_0".equals(tag)) {
                    return new ViewUserBlogHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_user_blog_header is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWUSERBLOGSINGLEITEM: {
                if ("layout/view_user_blog_singleitem_0".equals(tag)) {
                    return new ViewUserBlogSingleitemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_user_blog_singleitem is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWUSERBLOGTWOITEMS: {
                if ("layout/view_user_blog_twoitems_0".equals(tag)) {
                    return new ViewUserBlogTwoitemsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_user_blog_twoitems is invalid. Received: " + tag);
            }
            // Index 126 is the highest local index: (126 - 1) / 50 = 2. An index of 151 or more
            // would give a quotient of 3, for which getDataBinder's switch has no case.
            case  LAYOUT_VIEWUSERBLOGVIDEOVIEW: {
                if ("layout/view_user_blog_videoview_0".equals(tag)) {
                    return new ViewUserBlogVideoviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_user_blog_videoview is invalid. Received: " + tag);
            }
        }
        // Returned when no case matches. Every index from 101 to 126 has a case, so only a caller
        // passing another value gets here.
        return null;
    }

    /**
     * Entry point for a single root view. It converts the R.layout value to a local index,
     * requires a tag on the view, picks the bind method by index block and returns what that
     * method builds. It returns null when the layout is not one of the 126 in layoutIndexes, and
     * throws RuntimeException for a view without a tag. It throws IllegalArgumentException for a
     * tag that does not match the layout, and otherwise returns a new binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layoutId that was never put into layoutIndexes yields 0 here, not an exception.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        // Only positive indexes are handled. A 0 for an unknown layout goes straight to the null
        // return, and the view's tag is never read.
        if(localizedLayoutId > 0) {
            // The tag is read once and passed down, so the chosen bind method compares the same
            // object that was checked for null.
            final Object tag = view.getTag();
            // The null check runs before dispatch, so an untagged view fails with this
            // RuntimeException. Without it, the bind method's equals test would fail and throw
            // IllegalArgumentException instead.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are dispatched in groups of 50 per bind method
            switch ((localizedLayoutId - 1) / 50) {
                // Example: index 1 gives (1 - 1) / 50 = 0 and comes here, while the splash index
                // 70 gives (70 - 1) / 50 = 1 in integer division and goes to case 1.
                case 0: {
                    return bindFirstGroup(component, view, localizedLayoutId, tag);
                }
                // Indexes 51 to 100 give quotient 1.
                case 1: {
                    return bindSecondGroup(component, view, localizedLayoutId, tag);
                }
                // Indexes 101 to 126 give quotient 2. The switch has no default, so any higher
                // quotient would fall to the null return below.
                case 2: {
                    return bindThirdGroup(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Null means this mapper has no binding for the layout. It is returned for unknown layouts
        // and for any index whose quotient has no case.
        return null;
    }

    /**
     * Multi-root overload. It returns null for a null or empty array, and for a layout listed in
     * layoutIndexes it first requires the first view to carry a tag. It never builds a binding, so
     * every path ends in null or in the RuntimeException. Only views[0] is inspected; the other
     * elements are never read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length test comes before any element access, so an empty array never reaches
        // views[0] and cannot raise an index exception.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same rule as the single-view overload applies: 0 means unknown, and an unlisted
        // layout skips the tag check.
        if(layoutIndexes.get(layoutId) > 0) {
            // Only the first view's tag is tested. A null element at index 0 would throw
            // NullPointerException when getTag is called on it.
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached for every layout once the tag check passes, because this mapper lists no
        // multi-root binding classes.
        return null;
    }

    /**
     * Reverse lookup from a tag string to an R.layout value, read from InnerLayoutIdLookup. A null
     * tag and an unknown tag both give 0, so the result cannot tell them apart. Example:
     * "layout-xhdpi/activity_splash_0" returns R.layout.activity_splash, the same value as
     * "layout/activity_splash_0".
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 directly, without consulting the table.
        if (tag == null) {
            return 0;
        }
        // Only exact keys match. A key includes the folder prefix and the trailing "_0", so the
        // bare name "activity_home" returns 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so the absent case becomes 0
        // before any conversion happens.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Looks up the name of a local binding id in InnerBrLookup. Only id 0 is present and returns
     * "_all". Any other id returns null, because SparseArray.get gives null for a missing key and
     * the value is passed back unchanged.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // There is no null check, so callers receive null directly for unknown ids.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns the other mappers that accompany this one: the base adapters mapper from
     * androidx.databinding and the mapper from com.github.islamkhsh. Each call builds a new list
     * with new mapper instances, so a caller that changes the list does not affect later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two add calls that follow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.github.islamkhsh.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the id-to-name table behind convertBrIdToString. As a static nested class, it is
     * initialized when sKeys is first accessed, not when DataBinderMapperImpl itself is loaded.
     */
    public static class InnerBrLookup {
        /**
         * Capacity 1 matches the single entry put below.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 is the only key, so convertBrIdToString(0) returns "_all" and every other id
            // returns null.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Holds the tag-to-layout table behind getLayoutId. Like InnerBrLookup, it is initialized on
     * first access to sKeys, so the map is not built until getLayoutId or other code reads it.
     */
    public static class InnerLayoutIdLookup {
        /**
         * 131 is the exact number of entries: one for each of the 125 single-tag layouts plus six
         * for the splash variants.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(131);

        static {
            // Keys are the full tag strings the bind methods compare against, and values are
            // R.layout values rather than local indexes. The result of getLayoutId can therefore
            // be passed back to getDataBinder as its layoutId.
            sKeys.put("layout/abroad_assistance_s_0", R.layout.abroad_assistance_s);
            sKeys.put("layout/abroad_assistance_s1_0", R.layout.abroad_assistance_s1);
            sKeys.put("layout/abroad_assistance_s2_0", R.layout.abroad_assistance_s2);
            sKeys.put("layout/abroad_assistance_s3_0", R.layout.abroad_assistance_s3);
            sKeys.put("layout/abroad_assistance_success_0", R.layout.abroad_assistance_success);
            sKeys.put("layout/acitvity_notification_center_0", R.layout.acitvity_notification_center);
            sKeys.put("layout/activitu_export_expenses_success_0", R.layout.activitu_export_expenses_success);
            sKeys.put("layout/activity_account_settings_0", R.layout.activity_account_settings);
            sKeys.put("layout/activity_actions_0", R.layout.activity_actions);
            sKeys.put("layout/activity_add_car_0", R.layout.activity_add_car);
            sKeys.put("layout/activity_add_dongle_error_0", R.layout.activity_add_dongle_error);
            sKeys.put("layout/activity_add_dongle_manual_0", R.layout.activity_add_dongle_manual);
            sKeys.put("layout/activity_add_dongle_qr_0", R.layout.activity_add_dongle_qr);
            sKeys.put("layout/activity_add_dongle_success_0", R.layout.activity_add_dongle_success);
            sKeys.put("layout/activity_base_0", R.layout.activity_base);
            sKeys.put("layout/activity_blog_0", R.layout.activity_blog);
            sKeys.put("layout/activity_car_and_dongle_0", R.layout.activity_car_and_dongle);
            sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
            sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
            sKeys.put("layout/activity_crash_detection_settings_0", R.layout.activity_crash_detection_settings);
            sKeys.put("layout/activity_email_0", R.layout.activity_email);
            sKeys.put("layout/activity_expenses_0", R.layout.activity_expenses);
            sKeys.put("layout/activity_export_expenses_0", R.layout.activity_export_expenses);
            sKeys.put("layout/activity_export_trips_0", R.layout.activity_export_trips);
            sKeys.put("layout/activity_facebook_web_view_0", R.layout.activity_facebook_web_view);
            sKeys.put("layout/activity_find_my_car_0", R.layout.activity_find_my_car);
            sKeys.put("layout/activity_find_port_0", R.layout.activity_find_port);
            sKeys.put("layout/activity_find_port_webview_0", R.layout.activity_find_port_webview);
            sKeys.put("layout/activity_forgot_have_code_0", R.layout.activity_forgot_have_code);
            sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
            sKeys.put("layout/activity_forgot_password_sent_0", R.layout.activity_forgot_password_sent);
            sKeys.put("layout/activity_forgot_password_succes_0", R.layout.activity_forgot_password_succes);
            sKeys.put("layout/activity_get_assistance_call101_0", R.layout.activity_get_assistance_call101);
            sKeys.put("layout/activity_get_assistance_fast_lane_fr_0", R.layout.activity_get_assistance_fast_lane_fr);
            sKeys.put("layout/activity_get_assistance_feedback_dialog_0", R.layout.activity_get_assistance_feedback_dialog);
            sKeys.put("layout/activity_get_assistance_fr_further_0", R.layout.activity_get_assistance_fr_further);
            sKeys.put("layout/activity_get_assistance_insidebe_error_0", R.layout.activity_get_assistance_insidebe_error);
            sKeys.put("layout/activity_get_assistance_no_help_0", R.layout.activity_get_assistance_no_help);
            sKeys.put("layout/activity_get_assistance_q_0", R.layout.activity_get_assistance_q);
            sKeys.put("layout/activity_get_assistance_s1_0", R.layout.activity_get_assistance_s1);
            sKeys.put("layout/activity_get_assistance_s2_0", R.layout.activity_get_assistance_s2);
            sKeys.put("layout/activity_get_assistance_s3_0", R.layout.activity_get_assistance_s3);
            sKeys.put("layout/activity_get_assistance_s4_0", R.layout.activity_get_assistance_s4);
            sKeys.put("layout/activity_get_assistance_s5_0", R.layout.activity_get_assistance_s5);
            sKeys.put("layout/activity_get_assistance_s6_0", R.layout.activity_get_assistance_s6);
            sKeys.put("layout/activity_get_assistance_safety_0", R.layout.activity_get_assistance_safety);
            sKeys.put("layout/activity_get_contacts_0", R.layout.activity_get_contacts);
            sKeys.put("layout/activity_get_help_0", R.layout.activity_get_help);
            sKeys.put("layout/activity_home_0", R.layout.activity_home);
            sKeys.put("layout/activity_image_preview_0", R.layout.activity_image_preview);
            sKeys.put("layout/activity_insurance_details_0", R.layout.activity_insurance_details);
            sKeys.put("layout/activity_location_enable_0", R.layout.activity_location_enable);
            sKeys.put("layout/activity_location_settings_0", R.layout.activity_location_settings);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_my_cars_0", R.layout.activity_my_cars);
            sKeys.put("layout/activity_nearby_gas_0", R.layout.activity_nearby_gas);
            sKeys.put("layout/activity_need_help_0", R.layout.activity_need_help);
            sKeys.put("layout/activity_no_notifications_0", R.layout.activity_no_notifications);
            sKeys.put("layout/activity_notification_settings_0", R.layout.activity_notification_settings);
            sKeys.put("layout/activity_notifications_0", R.layout.activity_notifications);
            sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
            sKeys.put("layout/activity_payment_web_view_0", R.layout.activity_payment_web_view);
            sKeys.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
            sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
            sKeys.put("layout/activity_register_0", R.layout.activity_register);
            sKeys.put("layout/activity_register_done_0", R.layout.activity_register_done);
            sKeys.put("layout/activity_select_car_0", R.layout.activity_select_car);
            sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
            sKeys.put("layout/activity_settings_privacy_terms_0", R.layout.activity_settings_privacy_terms);
            // Six keys, one per splash folder prefix, all map to R.layout.activity_splash. The tag
            // string, not this value, later selects the binding class for each variant.
            sKeys.put("layout-mdpi/activity_splash_0", R.layout.activity_splash);
            // The keys are distinct, so each put for another splash prefix adds an entry instead
            // of overwriting this one.
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout-xxxhdpi/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout-hdpi/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout-xxhdpi/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout-xhdpi/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_start_trip_0", R.layout.activity_start_trip);
            sKeys.put("layout/activity_trip_details_0", R.layout.activity_trip_details);
            sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
            sKeys.put("layout/activty_add_dongle_step1_0", R.layout.activty_add_dongle_step1);
            sKeys.put("layout/add_edit_post_activity_0", R.layout.add_edit_post_activity);
            sKeys.put("layout/custom_category_view_0", R.layout.custom_category_view);
            sKeys.put("layout/exported_trips_success_activity_0", R.layout.exported_trips_success_activity);
            sKeys.put("layout/f_abroad_assistance_request_confirmed_0", R.layout.f_abroad_assistance_request_confirmed);
            sKeys.put("layout/f_abroad_assistance_request_ok_0", R.layout.f_abroad_assistance_request_ok);
            sKeys.put("layout/fragment_assistance_0", R.layout.fragment_assistance);
            sKeys.put("layout/fragment_blog_home_0", R.layout.fragment_blog_home);
            sKeys.put("layout/fragment_diagnostics_0", R.layout.fragment_diagnostics);
            sKeys.put("layout/fragment_diagnostics_error_0", R.layout.fragment_diagnostics_error);
            sKeys.put("layout/fragment_diagnostics_upgrade_0", R.layout.fragment_diagnostics_upgrade);
            sKeys.put("layout/fragment_diagnostics_v2_0", R.layout.fragment_diagnostics_v2);
            sKeys.put("layout/fragment_expenses_pager_0", R.layout.fragment_expenses_pager);
            sKeys.put("layout/fragment_get_assistance_error_0", R.layout.fragment_get_assistance_error);
            sKeys.put("layout/fragment_get_assistance_find_mechanic_0", R.layout.fragment_get_assistance_find_mechanic);
            sKeys.put("layout/fragment_get_assistance_helparrived_0", R.layout.fragment_get_assistance_helparrived);
            sKeys.put("layout/fragment_get_assistance_helponway_0", R.layout.fragment_get_assistance_helponway);
            sKeys.put("layout/fragment_get_assistance_payment_processing_0", R.layout.fragment_get_assistance_payment_processing);
            sKeys.put("layout/fragment_get_assistance_success_0", R.layout.fragment_get_assistance_success);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_insurance_0", R.layout.fragment_insurance);
            sKeys.put("layout/fragment_insurance_quote_0", R.layout.fragment_insurance_quote);
            sKeys.put("layout/fragment_mobly_blog_0", R.layout.fragment_mobly_blog);
            sKeys.put("layout/fragment_my_car_0", R.layout.fragment_my_car);
            sKeys.put("layout/fragment_no_trips_0", R.layout.fragment_no_trips);
            sKeys.put("layout/fragment_notification_actions_0", R.layout.fragment_notification_actions);
            sKeys.put("layout/fragment_notification_feedback_0", R.layout.fragment_notification_feedback);
            sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/fragment_trips_0", R.layout.fragment_trips);
            sKeys.put("layout/fragment_trips_base_0", R.layout.fragment_trips_base);
            sKeys.put("layout/fragment_trips_car_0", R.layout.fragment_trips_car);
            sKeys.put("layout/fragment_trips_for_freemium_0", R.layout.fragment_trips_for_freemium);
            sKeys.put("layout/fragment_trips_other_0", R.layout.fragment_trips_other);
            // This is the entry for the layout whose local index constant is
            // LAYOUT_FRAGMENTTRIPSSENTIANCE.
            sKeys.put("layout/fragment_trips_dortelor_0", R.layout.fragment_trips_dortelor);
            sKeys.put("layout/fragment_user_blog_0", R.layout.fragment_user_blog);
            sKeys.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
            sKeys.put("layout/item_card_onboarding_0", R.layout.item_card_onboarding);
            sKeys.put("layout/layout_month_other_view_pager_0", R.layout.layout_month_other_view_pager);
            sKeys.put("layout/layout_month_view_pager_0", R.layout.layout_month_view_pager);
            sKeys.put("layout/layout_week_other_view_pager_0", R.layout.layout_week_other_view_pager);
            sKeys.put("layout/layout_week_view_pager_0", R.layout.layout_week_view_pager);
            sKeys.put("layout/layout_year_other_view_pager_0", R.layout.layout_year_other_view_pager);
            sKeys.put("layout/layout_yearly_view_pager_0", R.layout.layout_yearly_view_pager);
            sKeys.put("layout/pager_dialog_0", R.layout.pager_dialog);
            sKeys.put("layout/view_blog_footer_0", R.layout.view_blog_footer);
            sKeys.put("layout/view_blog_header_0", R.layout.view_blog_header);
            sKeys.put("layout/view_blog_item_0", R.layout.view_blog_item);
            sKeys.put("layout/view_user_blog_fouritems_0", R.layout.view_user_blog_fouritems);
            sKeys.put("layout/view_user_blog_header_0", R.layout.view_user_blog_header);
            sKeys.put("layout/view_user_blog_singleitem_0", R.layout.view_user_blog_singleitem);
            sKeys.put("layout/view_user_blog_twoitems_0", R.layout.view_user_blog_twoitems);
            // The last key. A tag that a bind method accepts but that is missing here would make
            // getLayoutId return 0, while getDataBinder could still bind it.
            sKeys.put("layout/view_user_blog_videoview_0", R.layout.view_user_blog_videoview);
        }
    }
}
