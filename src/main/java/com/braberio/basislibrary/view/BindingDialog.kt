/*
 * Dialog whose content view is a binding made by the caller's ViewBindingInflater, shown with the
 * given theme or commonly_dialog_style; the binding is inflated and set as the content during
 * construction.
 */
package com.braberio.basislibrary.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.braberio.basislibrary.R

class BindingDialog<VB : ViewBinding> @JvmOverloads constructor(
    context: Context, onViewBinding: ViewBindingInflater, themeResId: Int = R.style.commonly_dialog_style
) : Dialog(context, themeResId) {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The cast is unchecked: a binding of another type fails only where binding is used as VB.
     */
    val binding: VB = onViewBinding.inflate(layoutInflater) as VB
    private var tag: Any? = null

    init {
        setContentView(binding.root)
    }

    fun setTag(tag: Any?) {
        this.tag = tag
    }

    interface ViewBindingInflater {
        fun inflate(layoutInflater: LayoutInflater): ViewBinding
    }
}
