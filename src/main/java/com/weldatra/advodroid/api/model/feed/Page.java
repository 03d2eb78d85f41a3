/*
 * Maps the JSON paging keys number, size, total_records and total to int fields that default to 0
 * when absent.
 */
package com.weldatra.advodroid.api.model.feed;

import com.google.gson.annotations.SerializedName;

/** Pagination info. */

public class Page {
    @SerializedName("number")
    public int number;

    @SerializedName("size")
    public int size;

    /**
     * "total_records" is the item count, while "total" below maps to the page count.
     */
    @SerializedName("total_records")
    public int totalItemCount;

    @SerializedName("total")
    public int totalpages;

    public int getNumber() {
        return number;
    }

    public int getSize() {
        return size;
    }

    public int getTotalItemCount() {
        return totalItemCount;
    }

    public int getTotalpages() {
        return totalpages;
    }

    /**
     * Takes an Integer that is unboxed on assignment, so passing null throws NullPointerException.
     */
    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public void setTotalpages(int totalpages) {
        this.totalpages = totalpages;
    }
}
