/*
 * Data-binding adapters let layouts set a text field's error and an image view's bitmap, drawable
 * or background through custom attributes. The two setImage overloads share "app:image", and
 * binding picks one by the bound expression's type, Bitmap or Int.
 */
package com.dradedor.knowminut.utils

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout

object BindingAdapter {
    @androidx.databinding.BindingAdapter("app:errorText")
    @JvmStatic fun setErrorMessage(view: TextInputLayout, errorMessage: String?) {
        // A null or empty message turns error display off, so the error line takes no space.
        view.isErrorEnabled = !errorMessage.isNullOrEmpty()
        view.error = errorMessage
    }

    @androidx.databinding.BindingAdapter("app:image")
    @JvmStatic fun setImage(view: ImageView, image: Bitmap?) {
        // A null bitmap leaves the current image as it is rather than clearing it.
        if (image != null) {
            view.setImageBitmap(image)
        }
    }

    @androidx.databinding.BindingAdapter("app:image")
    @JvmStatic fun setImage(view: ImageView, resId: Int) {
        // Ids of zero or below are ignored, so layouts can bind 0 to mean "no image" without a
        // resource lookup.
        if (resId > 0) {
            view.setImageDrawable(ContextCompat.getDrawable(view.context, resId))
        }
    }

    @androidx.databinding.BindingAdapter("app:background")
    @JvmStatic fun setBackground(view: ImageView, resId: Int) {
        if (resId > 0) {
            view.setBackgroundResource(resId)
        }
    }
}
