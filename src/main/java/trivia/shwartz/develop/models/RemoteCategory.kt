/*
 * Holds a category's fields as received from a remote source, converts them into the persistent
 * Category model, and sends them through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: id, name, image, parent list,
 * child list, order.
 */
package trivia.shwartz.develop.models

import android.os.Parcel
import android.os.Parcelable
import trivia.shwartz.develop.persistent.model.Category

class RemoteCategory(
    var category_id: String = "",
    var name: String? = null,
    var image: String? = null,
    var parentCategories: List<String>? = emptyList(),
    var childCategories: List<String>? = emptyList(),
    var order: Long = 0
) : Parcelable {

    /**
     * Null name and image become empty strings, null lists stay null, and order is narrowed from
     * Long to Int, which keeps only the low 32 bits of larger values.
     */
    fun asCategory(): Category {
        return Category(
            category_id,
            name.orEmpty(),
            image.orEmpty(),
            parentCategories?.toTypedArray(),
            childCategories?.toTypedArray(),
            order.toInt()
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(category_id)
            writeString(name)
            writeString(image)
            // A null list is written as a marker that createStringArrayList reads back as null, so
            // null survives the round trip.
            parcel.writeStringList(parentCategories)
            parcel.writeStringList(childCategories)
            writeLong(order)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemoteCategory> {
        override fun createFromParcel(parcel: Parcel): RemoteCategory {
            return RemoteCategory(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RemoteCategory?> {
            return arrayOfNulls(size)
        }
    }
}
