/*
 * Stand-in for the task app's API (outside code that no registry serves): the description of an
 * add-on, sent to the task app as an intent extra.
 */
package com.jalvovex.astrid.api;

import android.os.Parcel;
import android.os.Parcelable;

public class Addon implements Parcelable {

	public final String name;
	public final String id;
	public final String author;
	public final String description;

	public Addon(String name, String id, String author, String description) {
		this.name = name;
		this.id = id;
		this.author = author;
		this.description = description;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(id);
		dest.writeString(author);
		dest.writeString(description);
	}

	public static final Parcelable.Creator<Addon> CREATOR = new Parcelable.Creator<Addon>() {
		@Override
		public Addon createFromParcel(Parcel source) {
			return new Addon(source.readString(), source.readString(), source.readString(), source.readString());
		}

		@Override
		public Addon[] newArray(int size) {
			return new Addon[size];
		}
	};
}
