/*
 * Carries an ActivityRewardBean.ListBean across a Parcel: write() flattens its five ints and then
 * its five Strings, and read() rebuilds a new bean in that same order. Every top-level write or
 * read begins with an empty IdentityCollection that gives each bean met in that pass an int key.
 * The key always goes first, so a repeated instance costs only its key.
 */
package com.android.yhb.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for ActivityRewardBean.ListBean, under the name Parcels looks up.
 * read() must take the fields in the order write() puts them.
 */
public class ActivityRewardBean$ListBean$$Parcelable implements Parcelable, ParcelWrapper<ActivityRewardBean.ListBean> {

	/**
	 * Android looks this field up by its exact name to rebuild the wrapper; each decode starts
	 * from a fresh identity map.
	 */
	public static final Parcelable.Creator<ActivityRewardBean$ListBean$$Parcelable> CREATOR = new Parcelable.Creator<ActivityRewardBean$ListBean$$Parcelable>() {
		public ActivityRewardBean$ListBean$$Parcelable createFromParcel(Parcel parcel) {
			return new ActivityRewardBean$ListBean$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public ActivityRewardBean$ListBean$$Parcelable[] newArray(int size) {
			return new ActivityRewardBean$ListBean$$Parcelable[size];
		}
	};
	private ActivityRewardBean.ListBean listBean$$0;

	public ActivityRewardBean$ListBean$$Parcelable(ActivityRewardBean.ListBean bean) {
		listBean$$0 = bean;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		write(listBean$$0, parcel, flags, new IdentityCollection());
	}

	/**
	 * A key other than -1 means this instance was already written in this pass, so only that key
	 * goes out; otherwise put() assigns a new key, which is written ahead of the ten fields.
	 */
	public static void write(ActivityRewardBean.ListBean bean, Parcel parcel, int flags, IdentityCollection identityMap) {
		int key = identityMap.getKey(bean);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			parcel.writeInt(identityMap.put(bean));
			parcel.writeInt(bean.id);
			parcel.writeInt(bean.status);
			parcel.writeInt(bean.total_num);
			parcel.writeInt(bean.complete_num);
			parcel.writeInt(bean.get_num);
			parcel.writeString(bean.title);
			parcel.writeString(bean.present_content);
			parcel.writeString(bean.reward_content);
			parcel.writeString(bean.end_time);
			parcel.writeString(bean.shop_logo);
		}
	}

	public ActivityRewardBean.ListBean getParcel() {
		return listBean$$0;
	}

	public static ActivityRewardBean.ListBean read(Parcel parcel, IdentityCollection identityMap) {
		int key = parcel.readInt();
		if (identityMap.containsKey(key)) {
			if (identityMap.isReserved(key)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ActivityRewardBean.ListBean) identityMap.get(key);
		}
		// The empty bean fills a reserved slot before its fields are read, then is stored again
		// under the key from the parcel, so any later copy of that key returns this object.
		int reservedKey = identityMap.reserve();
		ActivityRewardBean.ListBean bean = new ActivityRewardBean.ListBean();
		identityMap.put(reservedKey, bean);
		bean.id = parcel.readInt();
		bean.status = parcel.readInt();
		bean.total_num = parcel.readInt();
		bean.complete_num = parcel.readInt();
		bean.get_num = parcel.readInt();
		bean.title = parcel.readString();
		bean.present_content = parcel.readString();
		bean.reward_content = parcel.readString();
		bean.end_time = parcel.readString();
		bean.shop_logo = parcel.readString();
		identityMap.put(key, bean);
		return bean;
	}

	public int describeContents() {
		return 0;
	}

}
