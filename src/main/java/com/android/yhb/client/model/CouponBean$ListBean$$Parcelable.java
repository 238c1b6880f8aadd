/*
 * Carries a CouponBean.ListBean across a Parcel as three ints and then seven Strings, and rebuilds
 * it in that same order. Each top-level pass has its own IdentityCollection, so the int key
 * written first lets a repeated instance come back as the same object rather than a copy.
 */
package com.android.yhb.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for CouponBean.ListBean, under the name Parcels looks up.
 * read() must take the fields in the order write() puts them.
 */
public class CouponBean$ListBean$$Parcelable implements Parcelable, ParcelWrapper<CouponBean.ListBean> {

	/**
	 * Required by Android under this exact name; each createFromParcel call builds a fresh
	 * identity map for the decode.
	 */
	public static final Parcelable.Creator<CouponBean$ListBean$$Parcelable> CREATOR = new Parcelable.Creator<CouponBean$ListBean$$Parcelable>() {
		public CouponBean$ListBean$$Parcelable createFromParcel(Parcel parcel) {
			return new CouponBean$ListBean$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public CouponBean$ListBean$$Parcelable[] newArray(int size) {
			return new CouponBean$ListBean$$Parcelable[size];
		}
	};
	private CouponBean.ListBean listBean$$0;

	public CouponBean$ListBean$$Parcelable(CouponBean.ListBean bean) {
		listBean$$0 = bean;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		write(listBean$$0, parcel, flags, new IdentityCollection());
	}

	/**
	 * Example: the first bean of a pass has no key yet, so put() assigns one and that key is
	 * written, followed by id, coupon_id, status and the seven Strings; meeting the same instance
	 * again writes just the key.
	 */
	public static void write(CouponBean.ListBean bean, Parcel parcel, int flags, IdentityCollection identityMap) {
		int key = identityMap.getKey(bean);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			parcel.writeInt(identityMap.put(bean));
			parcel.writeInt(bean.id);
			parcel.writeInt(bean.coupon_id);
			parcel.writeInt(bean.status);
			parcel.writeString(bean.shop_name);
			parcel.writeString(bean.content);
			parcel.writeString(bean.distance);
			parcel.writeString(bean.start_time);
			parcel.writeString(bean.end_time);
			parcel.writeString(bean.receipt_at);
			parcel.writeString(bean.expired_at);
		}
	}

	public CouponBean.ListBean getParcel() {
		return listBean$$0;
	}

	public static CouponBean.ListBean read(Parcel parcel, IdentityCollection identityMap) {
		int key = parcel.readInt();
		if (identityMap.containsKey(key)) {
			if (identityMap.isReserved(key)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (CouponBean.ListBean) identityMap.get(key);
		}
		// The new bean sits in a reserved slot before any field is read and is stored under the
		// parcel key after the last one.
		int reservedKey = identityMap.reserve();
		CouponBean.ListBean bean = new CouponBean.ListBean();
		identityMap.put(reservedKey, bean);
		bean.id = parcel.readInt();
		bean.coupon_id = parcel.readInt();
		bean.status = parcel.readInt();
		bean.shop_name = parcel.readString();
		bean.content = parcel.readString();
		bean.distance = parcel.readString();
		bean.start_time = parcel.readString();
		bean.end_time = parcel.readString();
		bean.receipt_at = parcel.readString();
		bean.expired_at = parcel.readString();
		identityMap.put(key, bean);
		return bean;
	}

	/**
	 * 0 tells Android the parcel holds no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

}
