/*
 * An expense entry whose percentage, type and price are kept as text, plus a color int and
 * editable and custom flags. It implements Parcelable so Android can pass it between components.
 * writeToParcel and the Parcel constructor must read and write the fields in the same order, and
 * CREATOR rebuilds items from that stream.
 */
package air.be.mobly.goapp.models

import android.os.Parcel
import android.os.Parcelable

class ExpenseItem(
    var percentage: String = "",
    var itemType: String = "",
    var price: String = ""
) : Parcelable {
    var colorLabel = 0
    var isEditable = false
    var isCustom = false

    /**
     * Sets all six fields at once, including the three that the primary constructor leaves at 0
     * and false.
     */
    constructor(
        percentage: String = "",
        itemType: String = "",
        price: String = "",
        colorLabel: Int = 0,
        isEditable: Boolean = false,
        isCustom: Boolean = false
    ) : this() {
        this.percentage = percentage
        this.itemType = itemType
        this.price = price
        this.colorLabel = colorLabel
        this.isEditable = isEditable
        this.isCustom = isCustom
    }

    /**
     * Reads in exactly the order writeToParcel writes: three strings, the color int, then two ints
     * where any nonzero value means true.
     */
    constructor(source: Parcel) : this() {
        percentage = source.readString().toString()
        itemType = source.readString().toString()
        price = source.readString().toString()
        colorLabel = source.readInt()
        isEditable = source.readInt() != 0
        isCustom = source.readInt() != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as 1 or 0 ints, because the Parcel constructor turns them back into flags
     * with a nonzero test.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(percentage)
        dest.writeString(itemType)
        dest.writeString(price)
        dest.writeInt(colorLabel)
        dest.writeInt(if (isEditable) 1 else 0)
        dest.writeInt(if (isCustom) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenseItem> =
            object : Parcelable.Creator<ExpenseItem> {
                override fun createFromParcel(source: Parcel): ExpenseItem {
                    return ExpenseItem(source)
                }

                override fun newArray(size: Int): Array<ExpenseItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
