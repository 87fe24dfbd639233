/*
 * Lets an AdContentModelRealmProxy go through the parcel wrapper written for AdContentModel by
 * passing it straight to the parent constructor.
 */
package io.realm;

import com.quavilia.model.AdContentModel$$Parcelable;

public class AdContentModelRealmProxy$$Parcelable extends AdContentModel$$Parcelable
{
    public AdContentModelRealmProxy$$Parcelable(com_quavilia_model_AdContentModelRealmProxy adContentModel)
    {
        super(adContentModel);
    }
}
