package com.selderia.colortry.activity.dinosaur;

import android.view.View;

import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.dialog.popup.BigBitmapDialog;

/**
 * Click event listener for items of the grid adapter of {@code JigSawActivity}.
 */
class JigSawItemClickListener implements View.OnClickListener {

    /**
     * Instance of enclosing class.
     */
    final JigSawActivity.JigSawGridAdapter owner;

    /**
     * Position of the item in list.
     */
    final int position;

    /**
     * The item to handle.
     */
    final CosmeticsMapEntity entity;

    /**
     * Constructor.
     *
     * @param owner Instance of enclosing class.
     * @param position Position of the item in list.
     * @param entity The item to handle.
     */
    JigSawItemClickListener(
            JigSawActivity.JigSawGridAdapter owner, int position, CosmeticsMapEntity entity) {
        this.owner = owner;
        this.position = position;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // Previews the item at position, taken from the adapter's list rather than the entity
        // field. The dialog is stored on the activity so the cancel callback and the handler can
        // dismiss it.
        owner.activity.tipDialog = new BigBitmapDialog(
                owner.context, owner.activity.scaledBitmap, (CosmeticsMapEntity) owner.entities.get(position),
                new JigSawSaveDialogCallback(this)
        );
        owner.activity.tipDialog.show();
    }
}
