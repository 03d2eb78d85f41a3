/*
 * Callback through which a fragment reports a chosen Item or its dismissal.
 */
package com.weldatra.advodroid.mediaPicker.listener;

import com.weldatra.advodroid.mediaPicker.internal.entity.Item;

public interface OnFragmentInteractionListener
{
    public void onItemSelected(Item item);
    public void onDismiss();
}
