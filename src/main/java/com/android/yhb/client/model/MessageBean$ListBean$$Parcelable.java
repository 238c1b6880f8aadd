/*
 * Carries a MessageBean.ListBean across a Parcel as three Strings, the int notice_time and then
 * its nested ParamsBean, which the ParamsBean wrapper writes and reads within the same pass. Both
 * wrappers share one IdentityCollection per pass, so keys for the outer and the inner bean come
 * from one numbering.
 */
package com.android.yhb.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for MessageBean.ListBean, under the name Parcels looks up.
 * read() must take the fields in the order write() puts them.
 */
public class MessageBean$ListBean$$Parcelable implements Parcelable, ParcelWrapper<MessageBean.ListBean> {

	public static final Parcelable.Creator<MessageBean$ListBean$$Parcelable> CREATOR = new Parcelable.Creator<MessageBean$ListBean$$Parcelable>() {
		public MessageBean$ListBean$$Parcelable createFromParcel(Parcel parcel) {
			return new MessageBean$ListBean$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public MessageBean$ListBean$$Parcelable[] newArray(int size) {
			return new MessageBean$ListBean$$Parcelable[size];
		}
	};
	private MessageBean.ListBean listBean$$0;

	public MessageBean$ListBean$$Parcelable(MessageBean.ListBean bean) {
		listBean$$0 = bean;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		write(listBean$$0, parcel, flags, new IdentityCollection());
	}

	/**
	 * Writes only the key when this instance was already sent in this pass; otherwise a new key
	 * and the five members follow.
	 */
	public static void write(MessageBean.ListBean bean, Parcel parcel, int flags, IdentityCollection identityMap) {
		int key = identityMap.getKey(bean);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			parcel.writeInt(identityMap.put(bean));
			parcel.writeString(bean.title);
			parcel.writeString(bean.content);
			parcel.writeString(bean.created_at);
			parcel.writeInt(bean.notice_time);
			// Hands over the same identityMap rather than a new one, so the inner bean's key
			// continues this pass's numbering.
			MessageBean$ListBean$ParamsBean$$Parcelable.write(bean.params, parcel, flags, identityMap);
		}
	}

	public MessageBean.ListBean getParcel() {
		return listBean$$0;
	}

	public static MessageBean.ListBean read(Parcel parcel, IdentityCollection identityMap) {
		int key = parcel.readInt();
		if (identityMap.containsKey(key)) {
			if (identityMap.isReserved(key)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			// A known, finished key returns the bean built earlier in this pass instead of a new
			// copy.
			return (MessageBean.ListBean) identityMap.get(key);
		}
		int reservedKey = identityMap.reserve();
		MessageBean.ListBean bean = new MessageBean.ListBean();
		identityMap.put(reservedKey, bean);
		bean.title = parcel.readString();
		bean.content = parcel.readString();
		bean.created_at = parcel.readString();
		bean.notice_time = parcel.readInt();
		// Must stay last, matching write(); reading params before notice_time would take the
		// nested key as that int.
		bean.params = MessageBean$ListBean$ParamsBean$$Parcelable.read(parcel, identityMap);
		identityMap.put(key, bean);
		return bean;
	}

	public int describeContents() {
		return 0;
	}

}
