/*
 * Main screen with a bottom tab bar. Each RadioGroup selection runs switchTab, which hides every
 * fragment created so far. In the same transaction it adds the chosen tab's fragment into
 * R.id.content on first use, or shows it again later. Fragments stay in fields and are never
 * removed, so each tab keeps its state while hidden. The stored ACCESS_TOKEN preference decides
 * whether the personal tab opens login, and whether onResume re-selects the previous tab or
 * reloads user info.
 */
package com.braberio.buysome.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.jaeger.library.StatusBarUtil
import com.douxiangdian.ppa.R
import com.braberio.basislibrary.utils.PrefsUtils
import com.braberio.basislibrary.utils.Utils
import com.braberio.buysome.base.BaseActivity
import com.braberio.buysome.databinding.ActivityMainBinding
import com.braberio.buysome.fragment.ClassifyFragment
import com.braberio.buysome.fragment.CommerceAcademyFragment
import com.braberio.buysome.fragment.GoodArticleFragment
import com.braberio.buysome.fragment.HomeFragment
import com.braberio.buysome.fragment.MyFragment
import com.braberio.buysome.utils.LoginUtils
import com.braberio.buysome.utils.UpdateChecker

class MainActivity : BaseActivity<ViewBinding>(), RadioGroup.OnCheckedChangeListener {
    private var homeFragment: HomeFragment? = null
    private var academyFragment: CommerceAcademyFragment? = null
    private var mMyFragment: MyFragment? = null
    private var classifyFragment: ClassifyFragment? = null
    private var goodArticleFragment: GoodArticleFragment? = null
    private var mFragmentManager: FragmentManager? = null
    /**
     * Last tab selected other than the personal tab; onResume re-checks it when no token is
     * stored.
     */
    private var currentRadio: RadioButton? = null
    private var currentTabId = 0

    /**
     * 主布局
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun requireViewBinding(): ViewBinding {
        return inflateBinding()
    }

    override fun inflateBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so it is already in place while the base onCreate runs; the
        // flags lay content out behind a light status bar.
        fitSystemWindows = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView: View = this.window.decorView
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        StatusBarUtil.setTransparent(this)
        super.onCreate(savedInstanceState)
        // From API 20 the root's bottom padding follows the system window bottom inset each time
        // insets arrive. Earlier versions pad by 80% of the navigation bar height, e.g. 48 px
        // gives (48 × 0.8).toInt() = 38 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            (mViewBind as ActivityMainBinding).root
                .setOnApplyWindowInsetsListener { v, insets ->
                    (mViewBind as ActivityMainBinding).root.setPadding(0,
                        0,
                        0,
                        insets.systemWindowInsetBottom)
                    // Insets are returned unconsumed, so child views still receive them.
                    insets
                }
        } else {
            (mViewBind as ActivityMainBinding).root
                .setPadding(0, 0, 0, (Utils.getNavigationBarHeight(this) * 0.8).toInt())
        }
        UpdateChecker.checkForUpdate(false, NoOpStateCallback)
    }

    override fun initView() {
        // The manager must be set before the radio is checked, because checking radioHome fires
        // onCheckedChanged and so switchTab, which dereferences it. The listener is attached first
        // for the same reason, so the home fragment is created here.
        mFragmentManager = supportFragmentManager
        (mViewBind as ActivityMainBinding).tabGroup.setOnCheckedChangeListener(this)
        (mViewBind as ActivityMainBinding).radioHome.isChecked = true
    }

    override fun initListener() {
        super.initListener()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent!=null) {
            // Checking a radio that is already checked fires no callback, so this switches to home
            // only when another tab is selected.
            if (intent.getBooleanExtra("isHome",false)) {
                (mViewBind as ActivityMainBinding).radioHome.isChecked = true
                return
            }
        }
    }

    /**
     * 点击底部导航栏切换时
     */
    fun switchTab(checkedId: Int) {
        currentTabId = checkedId
        val transaction = mFragmentManager!!.beginTransaction()

        //隐藏所有fragment
        hideAllFragments(transaction)

        /**
         * 根据点击的底部导航栏选项对应fragment显示
         */
        when (checkedId) {
            R.id.radio_home -> {
                currentRadio = (mViewBind as ActivityMainBinding).radioHome
                if (homeFragment == null) {
                    homeFragment = HomeFragment()
                    transaction.add(R.id.content, homeFragment!!)
                } else {
                    transaction.show(homeFragment!!)
                }
            }
            R.id.radio_academy -> {
                currentRadio = (mViewBind as ActivityMainBinding).radioAcademy
                if (academyFragment == null) {
                    academyFragment = CommerceAcademyFragment()
                    transaction.add(R.id.content, academyFragment!!)
                } else {
                    transaction.show(academyFragment!!)
                }
            }
            // currentRadio is not updated here, so it keeps naming the previous tab. The token is
            // read only once the fragment already exists, and an empty one starts login.
            R.id.radio_my -> {
                if (mMyFragment == null) {
                    mMyFragment = MyFragment()
                    transaction.add(R.id.content, mMyFragment!!)
                } else {
                    transaction.show(mMyFragment!!)
                    val token =
                        PrefsUtils.getInstance().get(
                            "ACCESS_TOKEN",
                            "") as String
                    if (TextUtils.isEmpty(token)) {
                        LoginUtils.startLogin(this)
                    }
                }
            }
            R.id.radio_good_article -> {
                currentRadio =
                    (mViewBind as ActivityMainBinding).radioGoodArticle
                if (goodArticleFragment == null) {
                    goodArticleFragment = GoodArticleFragment()
                    transaction.add(R.id.content, goodArticleFragment!!)
                } else {
                    transaction.show(goodArticleFragment!!)
                }
            }
            R.id.radio_classify -> {
                currentRadio = (mViewBind as ActivityMainBinding).radioClassify
                if (classifyFragment == null) {
                    classifyFragment = ClassifyFragment()
                    transaction.add(R.id.content, classifyFragment!!)
                } else {
                    transaction.show(classifyFragment!!)
                }
            }
        }
        // An id that matches no branch, such as -1 from a cleared group, commits with every
        // fragment hidden.
        transaction.commit()
    }

    /**
     * 隐藏所有fragment
     */
    private fun hideAllFragments(transaction: FragmentTransaction) {
        // Fragments that are still null were never added, so only the created ones are hidden.
        if (homeFragment != null) {
            transaction.hide(homeFragment!!)
        }
        if (academyFragment != null) {
            transaction.hide(academyFragment!!)
        }
        if (mMyFragment != null) {
            transaction.hide(mMyFragment!!)
        }
        if (classifyFragment != null) {
            transaction.hide(classifyFragment!!)
        }
        if (goodArticleFragment != null) {
            transaction.hide(goodArticleFragment!!)
        }
    }

    override fun onResume() {
        super.onResume()
        val token =
            PrefsUtils.getInstance().get("ACCESS_TOKEN", "") as String
        // With no token, re-checking the previous tab moves away from the personal tab, e.g. on
        // return from login with still no token. With a token, an existing personal fragment
        // reloads the user info.
        if (TextUtils.isEmpty(token)) {
            if (currentRadio != null) {
                currentRadio!!.isChecked = true
            }
        } else {
            if (mMyFragment != null) {
                mMyFragment!!.loadUserInfo()
            }
        }
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        switchTab(checkedId)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is always consumed and handed to Utils.exitOnDoubleBack; every other key returns
        // false without calling super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Utils.exitOnDoubleBack()
            return true
        }
        return false
    }

    companion object {
        @JvmStatic
        fun createIntent(activity: Activity?): Intent {
            return Intent(activity, MainActivity::class.java)
        }

        @JvmStatic
        fun createIntentWithHome(activity: Activity?, isHome: Boolean): Intent {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("isHome", isHome)
            return intent
        }
    }
}
