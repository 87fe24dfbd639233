/*
 * Copies an AdContentModel into an Android Parcel and back, one property at a time, and wraps it
 * so it can go wherever a Parcelable is expected. write puts an identity key first and then, for
 * an instance not yet seen in this pass, every property in a fixed order. read takes the key and
 * either returns an instance it already built or makes a new one and fills it in the same order.
 * One IdentityCollection per pass lets repeated references to an instance be stored once and come
 * back as the same object, so the property order in write and read must stay identical.
 */
package com.quavilia.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AdContentModel$$Parcelable implements Parcelable, ParcelWrapper<AdContentModel> {

    /**
     * The wrapped model, handed back unchanged by getParcel and written by writeToParcel.
     */
    private AdContentModel adContentModel$4094;
    /**
     * Android finds this field by the name CREATOR when it rebuilds the wrapper from a parcel.
     */
    public static final Creator$$0 CREATOR = new Creator$$0();

    public AdContentModel$$Parcelable(AdContentModel adContentModel$4094) {
        this.adContentModel$4094 = adContentModel$4094;
    }

    @Override
    public void writeToParcel(Parcel parcel$4098, int flags$4099) {
        // Each top-level write starts a new IdentityCollection, and createFromParcel starts a new
        // one for each read, so key numbering begins afresh on both sides.
        AdContentModel$$Parcelable.write(adContentModel$4094, parcel$4098, flags$4099, new IdentityCollection());
    }

    public static void write(AdContentModel adContentModel$4100, Parcel parcel$4101, int flags$4102, IdentityCollection identityMap$4103) {
        // A result of -1 takes the branch that writes the full object, so -1 marks an instance not
        // yet written in this pass.
        int key$4104 = identityMap$4103.getKey(adContentModel$4100);
        if (key$4104 != -1) {
            // A repeated reference is written as its key alone; read finds that key in its map and
            // returns the object it already built.
            parcel$4101.writeInt(key$4104);
        } else {
            // put registers the instance and returns its new key. The key is written ahead of the
            // properties so that the reader can reserve the matching slot before it reads them.
            parcel$4101.writeInt(identityMap$4103.put(adContentModel$4100));
            parcel$4101.writeString(adContentModel$4100.getUrlFacebook());
            parcel$4101.writeString(adContentModel$4100.getAdFacebook());
            parcel$4101.writeString(adContentModel$4100.getOrderId());
            parcel$4101.writeString(adContentModel$4100.getContentId());
            parcel$4101.writeString(adContentModel$4100.getAdHomepage());
            // Booleans travel as the int 1 or 0. read tests for == 1, so any other int comes back
            // as false.
            parcel$4101.writeInt(adContentModel$4100.isVkontaktePublished() ? 1 : 0);
            parcel$4101.writeString(adContentModel$4100.getAdValidTo());
            parcel$4101.writeString(adContentModel$4100.getAdVkontakte());
            parcel$4101.writeString(adContentModel$4100.getAdAdditionalInfo());
            parcel$4101.writeString(adContentModel$4100.getAdSkype());
            parcel$4101.writeString(adContentModel$4100.getAdContentCategory());
            parcel$4101.writeInt(adContentModel$4100.isFacebookPublished() ? 1 : 0);
            parcel$4101.writeString(adContentModel$4100.getAdEmail());
            // Ints, longs and strings must use the same width on the read side. Reading a
            // writeLong value with readInt, for example, would shift every later property.
            parcel$4101.writeInt(adContentModel$4100.getReportState());
            parcel$4101.writeString(adContentModel$4100.getLogId());
            parcel$4101.writeString(adContentModel$4100.getAdContentData());
            parcel$4101.writeString(adContentModel$4100.getAdContentHtml());
            parcel$4101.writeString(adContentModel$4100.getAdSocialNetworks());
            parcel$4101.writeLong(adContentModel$4100.getDownloadedTime());
            parcel$4101.writeString(adContentModel$4100.getAdName());
            parcel$4101.writeString(adContentModel$4100.getAdContentJson());
            parcel$4101.writeLong(adContentModel$4100.getShowTime());
            parcel$4101.writeInt(adContentModel$4100.isAdRetarg() ? 1 : 0);
            parcel$4101.writeLong(adContentModel$4100.getUserId());
            parcel$4101.writeString(adContentModel$4100.getAdTwitter());
            parcel$4101.writeString(adContentModel$4100.getAdDescription());
            parcel$4101.writeInt(adContentModel$4100.getSeenState());
            parcel$4101.writeInt(adContentModel$4100.getActionType());
            parcel$4101.writeInt(adContentModel$4100.getAdContentType());
            parcel$4101.writeString(adContentModel$4100.getUrlVkontakte());
            parcel$4101.writeString(adContentModel$4100.getAdValidFrom());
            parcel$4101.writeInt(adContentModel$4100.getShowTimeLength());
            parcel$4101.writeString(adContentModel$4100.getAdPhones());
            parcel$4101.writeString(adContentModel$4100.getAdYoutube());
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public AdContentModel getParcel() {
        // Returns the same instance given to the constructor; no copy is made here.
        return adContentModel$4094;
    }

    /**
     * Mirrors write. Suppose one object is written twice in a single pass: the first read of key 0
     * builds and stores it, and the second read of key 0 returns that same object.
     */
    public static AdContentModel read(Parcel parcel$4105, IdentityCollection identityMap$4106) {
        int key$4107 = parcel$4105.readInt();
        if (identityMap$4106.containsKey(key$4107)) {
            // A key that is reserved but still has no instance means its object is still being
            // built, so returning from the map here would give back nothing usable.
            if (identityMap$4106.isReserved(key$4107)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AdContentModel) identityMap$4106.get(key$4107);
        } else {
            // The reserved key is never compared with the key just read. The code relies on both
            // sides handing out keys in the same order.
            int realKey$4108 = identityMap$4106.reserve();
            AdContentModel adContentModel$4095 = new AdContentModel();
            // The empty instance is stored before any property is read, so a nested back-reference
            // to it can resolve.
            identityMap$4106.put(realKey$4108, adContentModel$4095);
            adContentModel$4095.setUrlFacebook(parcel$4105.readString());
            adContentModel$4095.setAdFacebook(parcel$4105.readString());
            adContentModel$4095.setOrderId(parcel$4105.readString());
            adContentModel$4095.setContentId(parcel$4105.readString());
            adContentModel$4095.setAdHomepage(parcel$4105.readString());
            adContentModel$4095.setVkontaktePublished(parcel$4105.readInt() == 1);
            adContentModel$4095.setAdValidTo(parcel$4105.readString());
            adContentModel$4095.setAdVkontakte(parcel$4105.readString());
            adContentModel$4095.setAdAdditionalInfo(parcel$4105.readString());
            adContentModel$4095.setAdSkype(parcel$4105.readString());
            adContentModel$4095.setAdContentCategory(parcel$4105.readString());
            adContentModel$4095.setFacebookPublished(parcel$4105.readInt() == 1);
            adContentModel$4095.setAdEmail(parcel$4105.readString());
            adContentModel$4095.setReportState(parcel$4105.readInt());
            adContentModel$4095.setLogId(parcel$4105.readString());
            adContentModel$4095.setAdContentData(parcel$4105.readString());
            adContentModel$4095.setAdContentHtml(parcel$4105.readString());
            adContentModel$4095.setAdSocialNetworks(parcel$4105.readString());
            adContentModel$4095.setDownloadedTime(parcel$4105.readLong());
            adContentModel$4095.setAdName(parcel$4105.readString());
            adContentModel$4095.setAdContentJson(parcel$4105.readString());
            adContentModel$4095.setShowTime(parcel$4105.readLong());
            adContentModel$4095.setAdRetarg(parcel$4105.readInt() == 1);
            adContentModel$4095.setUserId(parcel$4105.readLong());
            adContentModel$4095.setAdTwitter(parcel$4105.readString());
            adContentModel$4095.setAdDescription(parcel$4105.readString());
            adContentModel$4095.setSeenState(parcel$4105.readInt());
            adContentModel$4095.setActionType(parcel$4105.readInt());
            adContentModel$4095.setAdContentType(parcel$4105.readInt());
            adContentModel$4095.setUrlVkontakte(parcel$4105.readString());
            adContentModel$4095.setAdValidFrom(parcel$4105.readString());
            adContentModel$4095.setShowTimeLength(parcel$4105.readInt());
            adContentModel$4095.setAdPhones(parcel$4105.readString());
            adContentModel$4095.setAdYoutube(parcel$4105.readString());
            // At this point every property written by write has been consumed, leaving the parcel
            // positioned after this object.
            return adContentModel$4095;
        }
    }

    /**
     * Used by the platform to rebuild wrappers; newArray returns an array of nulls of the
     * requested size.
     */
    public final static class Creator$$0 implements Parcelable.Creator<AdContentModel$$Parcelable> {

        @Override
        public AdContentModel$$Parcelable createFromParcel(Parcel parcel$4096) {
            // Each parcel is read with its own IdentityCollection, matching the new collection
            // that writeToParcel uses.
            return new AdContentModel$$Parcelable(AdContentModel$$Parcelable.read(parcel$4096, new IdentityCollection()));
        }

        @Override
        public AdContentModel$$Parcelable[] newArray(int size) {
            return new AdContentModel$$Parcelable[size];
        }
    }
}
