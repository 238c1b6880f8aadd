/*
 * Carries a CommentBean.ListBean across a Parcel as eight Strings followed by the int attitude,
 * and rebuilds it in that order. Each top-level write or read uses a new IdentityCollection, whose
 * int key comes before the fields, so an instance seen twice in one pass is sent once.
 */
package com.android.yhb.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for CommentBean.ListBean, under the name Parcels looks up.
 * read() must take the fields in the order write() puts them.
 */
public class CommentBean$ListBean$$Parcelable implements Parcelable, ParcelWrapper<CommentBean.ListBean> {

	/**
	 * Android finds this creator by its field name; createFromParcel decodes with an empty
	 * identity map.
	 */
	public static final Parcelable.Creator<CommentBean$ListBean$$Parcelable> CREATOR = new Parcelable.Creator<CommentBean$ListBean$$Parcelable>() {
		public CommentBean$ListBean$$Parcelable createFromParcel(Parcel parcel) {
			return new CommentBean$ListBean$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public CommentBean$ListBean$$Parcelable[] newArray(int size) {
			return new CommentBean$ListBean$$Parcelable[size];
		}
	};
	private CommentBean.ListBean listBean$$0;

	public CommentBean$ListBean$$Parcelable(CommentBean.ListBean bean) {
		listBean$$0 = bean;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		write(listBean$$0, parcel, flags, new IdentityCollection());
	}

	/**
	 * getKey returns -1 for an instance not yet written in this pass; then put() hands out the key
	 * that goes ahead of the nine values, otherwise the key alone is written.
	 */
	public static void write(CommentBean.ListBean bean, Parcel parcel, int flags, IdentityCollection identityMap) {
		int key = identityMap.getKey(bean);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			parcel.writeInt(identityMap.put(bean));
			parcel.writeString(bean.client_description);
			parcel.writeString(bean.header);
			parcel.writeString(bean.username);
			parcel.writeString(bean.shop_logo);
			parcel.writeString(bean.shop_name);
			parcel.writeString(bean.shop_reply);
			parcel.writeString(bean.created_at);
			parcel.writeString(bean.content);
			parcel.writeInt(bean.attitude);
		}
	}

	public CommentBean.ListBean getParcel() {
		return listBean$$0;
	}

	public static CommentBean.ListBean read(Parcel parcel, IdentityCollection identityMap) {
		int key = parcel.readInt();
		if (identityMap.containsKey(key)) {
			// A key still marked reserved means the parcel points back at a bean whose
			// construction has not finished, so decoding stops with an exception.
			if (identityMap.isReserved(key)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (CommentBean.ListBean) identityMap.get(key);
		}
		int reservedKey = identityMap.reserve();
		CommentBean.ListBean bean = new CommentBean.ListBean();
		identityMap.put(reservedKey, bean);
		// The first String read must be client_description because write() puts it first;
		// reordering only one side hands each field its neighbour's value.
		bean.client_description = parcel.readString();
		bean.header = parcel.readString();
		bean.username = parcel.readString();
		bean.shop_logo = parcel.readString();
		bean.shop_name = parcel.readString();
		bean.shop_reply = parcel.readString();
		bean.created_at = parcel.readString();
		bean.content = parcel.readString();
		bean.attitude = parcel.readInt();
		identityMap.put(key, bean);
		return bean;
	}

	public int describeContents() {
		return 0;
	}

}
