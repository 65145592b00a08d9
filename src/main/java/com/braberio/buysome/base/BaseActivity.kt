/*
 * Generic base screen that builds a ViewBinding, makes its root the content view, and shows
 * loading, tip and failure states through one LoadingDialog. initLayout gets the binding from the
 * requireViewBinding → inflateBinding → createBinding chain. initData then looks up the optional
 * title view, creates the dialog and adds a draggable log button that opens NetLogShowActivity.
 * The show helpers, hideLoading and the onRequestStart/onRequestEnd hooks all go through
 * loadingHelper and do nothing while it is null: before initData, after a failed setup and after
 * onDestroy.
 */
package com.braberio.buysome.base

import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.douxiangdian.ppa.R
import com.braberio.basislibrary.basis.BasisActivity
import com.braberio.basislibrary.utils.Utils
import com.braberio.basislibrary.view.LoadingDialog
import com.braberio.buysome.activity.NetLogShowActivity
import com.braberio.buysome.view.TitleView
import com.hjq.xtoast.XToast

/**
 * Subclasses supply their binding through requireViewBinding, inflateBinding or createBinding.
 */
abstract class BaseActivity<VB : ViewBinding> : BasisActivity() {
    /**
     * Gates both the white status bar in initData and the alpha choice in setStatusBarColor.
     */
    private var statusBarColorEnabled = false

    /** The one binding of the screen: Java subclasses read viewBinding, Kotlin ones mViewBind. */
    lateinit var viewBinding: VB

    /**
     * Alias of viewBinding, so reading it before initLayout throws
     * UninitializedPropertyAccessException just as the lateinit field does.
     */
    val mViewBind: VB
        get() = viewBinding

    @JvmField
    var titleView: TitleView? = null

    open val isTitleBarEnabled: Boolean
        get() = true
    private var loadingHelper: LoadingDialog? = null

    /**
     * Forwards to inflateBinding, which forwards to createBinding, and that one returns
     * viewBinding itself, so a subclass override has to supply the binding.
     */
    protected open fun requireViewBinding(): ViewBinding {
        return inflateBinding()
    }

    protected open fun inflateBinding(): VB {
        return createBinding()
    }

    protected open fun createBinding(): VB {
        return viewBinding
    }

    fun getLoadingHelper(): LoadingDialog? {
        return loadingHelper
    }

    protected override fun initLayout() {
        // The cast is unchecked because VB is erased at runtime, and the field must be set here
        // before setContentView reads mViewBind.root.
        @Suppress("UNCHECKED_CAST")
        this.viewBinding = requireViewBinding() as VB
        setContentView(mViewBind.root)
        val controller = ViewCompat.getWindowInsetsController(mViewBind.root)
        // Asks for dark status-bar icons on a light bar, and is skipped when no controller is
        // returned.
        controller?.isAppearanceLightStatusBars = true
    }


    fun setStatusBarColor(color: Int) {
        if (statusBarColorEnabled) {
            // Example: with the flag on, API 21 passes alpha 50, while API 23 and above, or a
            // disabled flag, pass 0.
            if (Build.VERSION.SDK_INT >= 23) {
                com.jaeger.library.StatusBarUtil.setColor(this, Utils.getColor(color), 0)
            } else {
                com.jaeger.library.StatusBarUtil.setColor(this, Utils.getColor(color), 50)
            }
        } else {
            com.jaeger.library.StatusBarUtil.setColor(this, Utils.getColor(color), 0)
        }
    }

    protected fun setTitle(title: String?) {
        if (titleView != null) {
            titleView!!.setTitle(title)
        }
    }


    override fun initData() {

        if (statusBarColorEnabled) {
            setStatusBarColor(R.color.white)
        }
        // The lookup and dialog creation run before super.initData(). Any exception is dropped,
        // which can leave loadingHelper null so the show methods stay inert.
        try {
            titleView = findViewById(R.id.title_view)
            loadingHelper = LoadingDialog(this)
        } catch (ignored: Exception) {
        }
        super.initData()
        if ("localTest" == "localTest" || "release".contains("debug")) {
            if (this is NetLogShowActivity) {
                return
            }
            // Floating, draggable toast placed at the bottom right, 100dp up, whose tap opens
            // NetLogShowActivity from this activity.
            XToast<XToast<*>>(this)
                .setView(R.layout.view_toast_layout)
                .setDraggable()
                .setGravity(Gravity.BOTTOM or Gravity.RIGHT)
                .setYOffset(Utils.dp2px(100f))
                .setOutsideTouchable(true)
                .setText(R.id.toast, "日志" as CharSequence)
                .setOnClickListener(object : XToast.OnClickListener<View> {
                    override fun onClick(toast: XToast<*>, view: View) {
                        toast.startActivity(NetLogShowActivity.createIntent(basisActivity))
                    }
                })
                .show()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
    }

    /**
     * The failure text is set before the status switch so the dialog shows the new message.
     */
    fun showMessage(msg: String?) {
        if (loadingHelper != null) {
            loadingHelper!!.setFailureText(msg)
            loadingHelper!!.setStatus(4)
        }
    }


    fun showTip(msg: String?, backOnFinish: Boolean) {
        if (loadingHelper != null) {
            loadingHelper!!.setSuccessText(msg)
            loadingHelper!!.setBackOnFinish(backOnFinish)
            loadingHelper!!.setStatus(3)
        }
    }

    /**
     * Works like showTip but also sets the listener, and does so before the status change.
     */
    fun showTipWithListener(msg: String?, backOnFinish: Boolean, listener: LoadingDialog.CompleteListener?) {
        if (loadingHelper != null) {
            loadingHelper!!.setSuccessText(msg)
            loadingHelper!!.setBackOnFinish(backOnFinish)
            loadingHelper!!.setCompleteListener(listener)
            loadingHelper!!.setStatus(3)
        }
    }

    @JvmOverloads
    fun showLoading(title: String? = "请求中..") {
        if (loadingHelper != null) {
            loadingHelper!!.setLoadingText(title)
            loadingHelper!!.setStatus(2)
        }
    }

    fun showRequestLoading() {
        if (loadingHelper != null) {
            loadingHelper!!.setLoadingText("请求中..")
            loadingHelper!!.setStatus(2)
        }
    }

    fun hideLoading() {
        if (loadingHelper != null) {
            loadingHelper!!.showResult(null)
        }
    }

    override fun onDestroy() {
        Utils.hideKeyboardDelayed()
        if (loadingHelper != null) {
            loadingHelper!!.dismissLoading()
        }
        // Clearing the dismissed helper turns later show and hide calls into no-ops on the
        // destroyed activity.
        loadingHelper = null
        super.onDestroy()
    }


    /**
     * By default onRequestStart shows the request loading state and onRequestEnd hides it.
     */
    open fun onRequestStart() {
        showRequestLoading()
    }

    open fun onRequestEnd() {
        hideLoading()
    }

    /**
     * Returns the activity itself as the lifecycle owner.
     */
    val lifecycleOwner: LifecycleOwner
        get() = this
}
