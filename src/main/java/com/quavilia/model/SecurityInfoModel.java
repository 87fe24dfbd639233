/*
 * Builds a device report and serializes it to JSON. Field initializers read the Build values, the
 * root check and the MAC address as soon as an instance is created, and the constructor then fills
 * in what needs a Context. getJSON works out the emulator verdict, appends notes to comment, sends
 * an analytics event and serializes the object with Gson. A static flag shared by every instance
 * decides the fractionalCoords value each getJSON call reports.
 */
package com.quavilia.model;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.quavilia.utils.FabricEventsSender;
import com.quavilia.utils.SafetyNetResponse;
import com.quavilia.utils.Utils;
import com.google.gson.Gson;

/**
 * Collects device and app attributes used to detect an emulator or a modified app.
 * It uses the SafetyNet response, ID attributes of user's phone, etc.
 * Some of these checks are not reliable at 100%.
 */
@SuppressWarnings("FieldCanBeLocal")
public class SecurityInfoModel {

    /**
     * Static and transient, so Gson leaves it out and all instances share it; getJSON copies it
     * into the instance field fractionalCoords.
     */
    private transient static boolean fractionalDisplayCoords = false;

    /**
     * Transient so Gson skips it; the constructor reads it, and getJSON reads it again for the
     * permission flag it sends in the analytics event.
     */
    private transient Context context;
    private SafetyNetResponse safetyNetResponse;
    private String safetyNetException;
    /**
     * Starts as UNKNOWN and changes only inside getJSON.
     */
    private Answers emulator = Answers.UNKNOWN;
    /**
     * Runs in the field initializer, so the root check is done before the constructor body.
     */
    private Answers rooted = Utils.isDeviceRooted();
    private String globusDeviceId;
    private Answers appIsSigned;
    private Answers GPlayInstaller;

    /**
     * These Build values are copied when the instance is created and are serialized under these
     * field names.
     */
    private String brand = Build.BRAND; //brand: google, samsung
    private String device = Build.DEVICE; //device: shamu, sharp_a2421
    private String manufacturer = Build.MANUFACTURER; //google, samsung
    private String model = Build.MODEL; //Nexus 6, C2305
    private String product = Build.PRODUCT; //shamu
    private String appVersion;
    private String osSdkVersion = String.valueOf(Build.VERSION.SDK_INT); //6.0.1 -> 23
    private String osReleaseVersion = Build.VERSION.RELEASE; //6.0.1

    private boolean fractionalCoords;
    /**
     * Read once when the instance is created; getJSON passes this stored value to isMacSynthetic.
     */
    private String MACaddress = Utils.getMacAddr();
    private boolean hasWriteStoragePermission;

    /**
     * getJSON appends sentences to this text and never clears it, so each further call on the same
     * instance appends the notes again.
     */
    private String comment= "";


    /**
     * Each value that needs a Context is worked out here, once; the constructor's fractionalCoords
     * argument is overwritten by the static flag when getJSON runs.
     */
    public SecurityInfoModel(Context context, SafetyNetResponse safetyNetResponse,
                             Exception ex, boolean fractionalCoords) {
        this.context = context;
        this.safetyNetResponse = safetyNetResponse;
        this.safetyNetException = Log.getStackTraceString(ex);
        this.fractionalCoords = fractionalCoords;
        this.appVersion = Utils.getPackageVersionCode(context);
        this.globusDeviceId = Utils.getMacOrDeviceIdStr(context);
        this.appIsSigned = Utils.checkAppIsSigned(context);
        this.GPlayInstaller = Utils.checkIfInstallerIsGPlay(context);
        this.hasWriteStoragePermission = Utils.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    public String getJSON(){
        // The serialized fractionalCoords therefore shows the shared flag at the moment of this
        // call, not the constructor argument.
        fractionalCoords = isFractionalDisplayCoords();

        //right order of rules!
        if (context != null || safetyNetResponse!=null) {
            // Order of cases: if rooted is NO and a response exists, both checks false gives YES,
            // and at least one true gives NO. A rooted value of YES or UNKNOWN, or a missing
            // response, falls through to UNKNOWN with a note. The verdict is worked out only when
            // a context or a response is present; otherwise emulator keeps its earlier value.
            if (rooted.equals(Answers.NO) && safetyNetResponse != null
                    && safetyNetResponse.isCtsProfileMatch() == false
                    && safetyNetResponse.isBasicIntegrity() == false) { //google decides it's emulator
                this.emulator = SecurityInfoModel.Answers.YES;
                this.comment += "EMULATOR detected. ";
            } else if (rooted.equals(Answers.NO) && safetyNetResponse != null
                    && (safetyNetResponse.isCtsProfileMatch() == true || safetyNetResponse.isBasicIntegrity() == true)) {
                this.emulator = SecurityInfoModel.Answers.NO;
            } else {
                this.emulator = SecurityInfoModel.Answers.UNKNOWN;
                this.comment += "Possible emulator detection. ";
            }
        }
        if (isFractionalDisplayCoords()){
            this.comment += "FRACTIONAL clicks coordinates. ";
        }
        // Only a definite NO adds a note; UNKNOWN from the sign and installer checks adds nothing.
        if (this.appIsSigned.equals(SecurityInfoModel.Answers.NO)){
            this.comment += "App is NOT SIGNED (user hacked the app). ";
        }
        if (this.GPlayInstaller.equals(SecurityInfoModel.Answers.NO)){
            this.comment += "App is installed NOT VIA GooglePlay (maybe user is going to hack the app). ";
        }
        //if mac is synthetic
        if (Utils.isMacSynthetic(this.MACaddress)){
            this.comment += "MAC address is SYNTHETIC (user's geek with root phone or he uses emulator). ";
        }
        //if user denied permission & MAC is synthetic
        if (!this.hasWriteStoragePermission && Utils.isMacSynthetic(this.MACaddress)){
            this.comment += "No permission to write to storage, so cant be sure deviceId is constant. ";
        }
        // A rooted value of UNKNOWN adds no note; only YES does.
        if (this.rooted.equals(Answers.YES)){
            this.comment += "ROOTED device. ";
        }



        //send to Fabric
        FabricEventsSender.getInstance().sendEmulatorDetectedEvent(
                !this.rooted.equals(Answers.YES) && this.safetyNetResponse!=null, //emulator
                Utils.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE), //permission to write
                safetyNetException !=null, //safety exception
                this.appIsSigned.equals(SecurityInfoModel.Answers.YES)
        );
        // The event above goes out before serialization, so it is sent even when toJson fails; its
        // first flag is true whenever rooted is not YES and a response exists, whatever the
        // emulator verdict.
        Gson gson = new Gson();
        // Starts empty, so a failed serialization returns an empty string and never null.
        String json = "";
        try {
            // Gson writes every non-static, non-transient field, including the nested SafetyNet
            // response, and leaves out the Context.
            json = gson.toJson(this);
        } catch (Exception ex) {
            // The failure is logged and sent to Crashlytics, and the method still returns the
            // empty string.
            Utils.writeImportantLog("Exception: SecurityInfoModel.getJSON(): " + ex.getMessage());
            Crashlytics.logException(ex);
        }
        return json;
    }

    public static boolean isFractionalDisplayCoords() {
        return fractionalDisplayCoords;
    }

    /**
     * Changing this affects the next getJSON call on every instance, because they all read the
     * same static field.
     */
    public static void setFractionalDisplayCoords(boolean fractionalDisplayCoords) {
        SecurityInfoModel.fractionalDisplayCoords = fractionalDisplayCoords;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public SafetyNetResponse getSafetyNetResponse() {
        return safetyNetResponse;
    }

    public void setSafetyNetResponse(SafetyNetResponse safetyNetResponse) {
        this.safetyNetResponse = safetyNetResponse;
    }

    public String getSafetyNetException() {
        return safetyNetException;
    }

    public void setSafetyNetException(String safetyNetException) {
        this.safetyNetException = safetyNetException;
    }

    public Answers getEmulator() {
        return emulator;
    }

    public void setEmulator(Answers emulator) {
        this.emulator = emulator;
    }

    public Answers getRooted() {
        return rooted;
    }

    public void setRooted(Answers rooted) {
        this.rooted = rooted;
    }

    public String getGlobusDeviceId() {
        return globusDeviceId;
    }

    public void setGlobusDeviceId(String globusDeviceId) {
        this.globusDeviceId = globusDeviceId;
    }

    public Answers getAppIsSigned() {
        return appIsSigned;
    }

    public void setAppIsSigned(Answers appIsSigned) {
        this.appIsSigned = appIsSigned;
    }

    public Answers getGPlayInstaller() {
        return GPlayInstaller;
    }

    public void setGPlayInstaller(Answers GPlayInstaller) {
        this.GPlayInstaller = GPlayInstaller;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getOsSdkVersion() {
        return osSdkVersion;
    }

    public void setOsSdkVersion(String osSdkVersion) {
        this.osSdkVersion = osSdkVersion;
    }

    public String getOsReleaseVersion() {
        return osReleaseVersion;
    }

    public void setOsReleaseVersion(String osReleaseVersion) {
        this.osReleaseVersion = osReleaseVersion;
    }

    public boolean isFractionalCoords() {
        return fractionalCoords;
    }

    public void setFractionalCoords(boolean fractionalCoords) {
        this.fractionalCoords = fractionalCoords;
    }

    public String getMACaddress() {
        return MACaddress;
    }

    public void setMACaddress(String MACaddress) {
        this.MACaddress = MACaddress;
    }

    public boolean isHasWriteStoragePermission() {
        return hasWriteStoragePermission;
    }

    public void setHasWriteStoragePermission(boolean hasWriteStoragePermission) {
        this.hasWriteStoragePermission = hasWriteStoragePermission;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Three values, so a check that cannot decide returns UNKNOWN, which the note checks in
     * getJSON treat differently from NO.
     */
    public enum Answers {
        YES,
        NO,
        UNKNOWN
    }


}
