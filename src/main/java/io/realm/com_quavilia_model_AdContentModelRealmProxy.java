/*
 * Stands in for the proxy class that Realm's annotation processor normally generates for
 * AdContentModel (this project uses an in-memory stand-in for Realm, which generates nothing). It
 * adds nothing to AdContentModel; it exists so that the Parceler annotation on AdContentModel and
 * AdContentModelRealmProxy$$Parcelable can name it.
 */
package io.realm;

import com.quavilia.model.AdContentModel;

public class com_quavilia_model_AdContentModelRealmProxy extends AdContentModel {
}
