/*
 * Flattens a ShopBean into an Android Parcel and rebuilds it, tracking instances in an
 * IdentityCollection so that an object met twice is written once and read back as the same
 * instance. write puts an identity key first and then the fields; read takes the key and, for a
 * new one, reads the fields in the same order.
 */
package com.android.yhb.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShopBean$$Parcelable implements Parcelable, ParcelWrapper<ShopBean> {

	public static final Parcelable.Creator<ShopBean$$Parcelable> CREATOR = new Parcelable.Creator<ShopBean$$Parcelable>() {
		public ShopBean$$Parcelable createFromParcel(Parcel parcel) {
			return new ShopBean$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public ShopBean$$Parcelable[] newArray(int size) {
			return new ShopBean$$Parcelable[size];
		}
	};
	private ShopBean shopBean$$0;

	public ShopBean$$Parcelable(ShopBean bean) {
		shopBean$$0 = bean;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		write(shopBean$$0, parcel, flags, new IdentityCollection());
	}

	public static void write(ShopBean bean, Parcel parcel, int flags, IdentityCollection identityMap) {
		// getKey gives -1 for an instance not yet written; otherwise only its existing key goes
		// out and the fields are skipped.
		int key = identityMap.getKey(bean);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			parcel.writeInt(identityMap.put(bean));
			// Field order here must match read exactly, since Parcel values carry no names;
			// swapping two writes misreads every later field.
			parcel.writeLong(bean.glanceTime);
			parcel.writeInt(bean.shop_id);
			parcel.writeString(bean.category_name);
			parcel.writeInt(bean.is_reward);
			parcel.writeString(bean.distance);
			if (bean.activity == null) {
				// -1 marks a null list so that read can tell it from an empty list, which is
				// written as size 0.
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(bean.activity.size());
				for (String data : bean.activity) {
					parcel.writeString(data);
				}
			}
			parcel.writeString(bean.strId);
			parcel.writeFloat(bean.comment_score);
			parcel.writeString(bean.time);
			parcel.writeString(bean.shop_name);
			parcel.writeString(bean.shop_logo);
			parcel.writeInt(bean.brand_id);
		}
	}

	public ShopBean getParcel() {
		return shopBean$$0;
	}

	public static ShopBean read(Parcel parcel, IdentityCollection identityMap) {
		int key = parcel.readInt();
		if (identityMap.containsKey(key)) {
			// A reserved key belongs to an instance still being read, so meeting it again means
			// the object refers back to itself mid-construction.
			if (identityMap.isReserved(key)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ShopBean) identityMap.get(key);
		}
		// Registers the bare bean before its fields are read, then stores it again under the
		// parcel's key once it is complete.
		int reservedKey = identityMap.reserve();
		ShopBean bean = new ShopBean();
		identityMap.put(reservedKey, bean);
		bean.glanceTime = parcel.readLong();
		bean.shop_id = parcel.readInt();
		bean.category_name = parcel.readString();
		bean.is_reward = parcel.readInt();
		bean.distance = parcel.readString();
		int count = parcel.readInt();
		java.util.List<String> list;
		if (count < 0) {
			list = null;
		} else {
			list = new ArrayList<String>(count);
			for (int i = 0; i < count; i++) {
				list.add(parcel.readString());
			}
		}
		bean.activity = list;
		bean.strId = parcel.readString();
		bean.comment_score = parcel.readFloat();
		bean.time = parcel.readString();
		bean.shop_name = parcel.readString();
		bean.shop_logo = parcel.readString();
		bean.brand_id = parcel.readInt();
		identityMap.put(key, bean);
		return bean;
	}

	public int describeContents() {
		return 0;
	}

}
