/*
 * Carries a MessageBean.ListBean.ParamsBean across a Parcel as its key followed by one String,
 * scheme_url. It is used on its own through CREATOR and writeToParcel, each with a fresh
 * IdentityCollection. It is also used inside the ListBean wrapper, which passes its own map so
 * that both beans share one key numbering.
 */
package com.android.yhb.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for MessageBean.ListBean.ParamsBean, under the name Parcels looks up.
 * read() must take the fields in the order write() puts them.
 */
public class MessageBean$ListBean$ParamsBean$$Parcelable implements Parcelable, ParcelWrapper<MessageBean.ListBean.ParamsBean> {

	public static final Parcelable.Creator<MessageBean$ListBean$ParamsBean$$Parcelable> CREATOR = new Parcelable.Creator<MessageBean$ListBean$ParamsBean$$Parcelable>() {
		public MessageBean$ListBean$ParamsBean$$Parcelable createFromParcel(Parcel parcel) {
			return new MessageBean$ListBean$ParamsBean$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public MessageBean$ListBean$ParamsBean$$Parcelable[] newArray(int size) {
			return new MessageBean$ListBean$ParamsBean$$Parcelable[size];
		}
	};
	private MessageBean.ListBean.ParamsBean paramsBean$$0;

	public MessageBean$ListBean$ParamsBean$$Parcelable(MessageBean.ListBean.ParamsBean bean) {
		paramsBean$$0 = bean;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		write(paramsBean$$0, parcel, flags, new IdentityCollection());
	}

	/**
	 * An instance already keyed in identityMap gets only its key; a new one gets the key from
	 * put() and then scheme_url.
	 */
	public static void write(MessageBean.ListBean.ParamsBean bean, Parcel parcel, int flags, IdentityCollection identityMap) {
		int key = identityMap.getKey(bean);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			parcel.writeInt(identityMap.put(bean));
			parcel.writeString(bean.scheme_url);
		}
	}

	public MessageBean.ListBean.ParamsBean getParcel() {
		return paramsBean$$0;
	}

	public static MessageBean.ListBean.ParamsBean read(Parcel parcel, IdentityCollection identityMap) {
		int key = parcel.readInt();
		if (identityMap.containsKey(key)) {
			// A reserved key means the reference points to a bean still under construction, so
			// decoding throws instead of returning it.
			if (identityMap.isReserved(key)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (MessageBean.ListBean.ParamsBean) identityMap.get(key);
		}
		// The bean is placed in a reserved slot before scheme_url is read, then stored under the
		// parcel's key for later repeats in this pass.
		int reservedKey = identityMap.reserve();
		MessageBean.ListBean.ParamsBean bean = new MessageBean.ListBean.ParamsBean();
		identityMap.put(reservedKey, bean);
		bean.scheme_url = parcel.readString();
		identityMap.put(key, bean);
		return bean;
	}

	public int describeContents() {
		return 0;
	}

}
