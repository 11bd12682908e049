/*
 * Hosts the item and store on/off screens in one frame layout and routes back presses. On a fresh
 * start, onCreate picks the first fragment from the "type" extra. After recreation it leaves the
 * framework's restored fragments in place. Child fragments call loadItemOnOfffragment to stack the
 * item fragment on top. They call showProgressBar and hideProgressBar to dim the screen and block
 * touches around network calls, so each show needs a matching hide.
 */
package com.mitario.module.itemonoff

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.mitario.R
import com.mitario.myutils.ButtonClick
import com.mitario.myutils.CommonMethods
import androidx.appcompat.app.AppCompatActivity

class ItemOnOffActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_item_on_off)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        val type = intent?.extras?.getString("type")

        if(savedInstanceState != null){
            // Fragments restored by the framework are kept as they are.
        }else if(!type.isNullOrEmpty() && type != "item"){
            addStoreOnOfffragment()

        }else{
            addItemOnOffOutletFragment()
        }

    }


    private fun addItemOnOffOutletFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = ItemOnOffWebFragment.newInstance()
        // Replace clears whatever already sits in the frame before showing the web fragment.
        transaction.replace(R.id.frameLayout, fragment, "ItemOnOffWebFragment")
        transaction.commit()
    }

    private fun addStoreOnOfffragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = StoreOnOffFragment.newInstance()
        // Added on top of the frame's contents, with no back stack entry.
        transaction.add(R.id.frameLayout, fragment, "StoreOnOffFragment")
        transaction.commit()
    }



    fun loadItemOnOfffragment(bundle: Bundle) {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = ItemOnOffFragment.newInstance()
        fragment.arguments = bundle
        // Stacked without a back stack entry, so onBackPressed removes it by hand using this same
        // tag. Renaming the tag on one side breaks back navigation.
        transaction.add(R.id.frameLayout, fragment, "ItemOnOffFragment")
        transaction.commit()
    }

    override fun onBackPressed() {
        val fragmentByTag = supportFragmentManager.findFragmentByTag("ItemOnOffFragment")
        // Back first closes a stacked item fragment, and only without one does the default
        // handling run. A fragment with that tag that is not an ItemOnOffFragment makes back do
        // nothing.
        if (fragmentByTag != null) {
            if (fragmentByTag is ItemOnOffFragment) {
                if (fragmentByTag.checkRecentChanges()) {
                    // With unpushed changes, the fragment is removed only from the dialog's
                    // ButtonClick callback. Otherwise it stays on screen.
                    CommonMethods.showCommonDialog(
                        this, "Push Changes",
                        "Some recent changes remain to push.", "Continue", "Cancel",
                        object : ButtonClick {
                            override fun onClick() {
                                supportFragmentManager.beginTransaction().remove(fragmentByTag)
                                    .commit()
                            }
                        }
                    )
                } else {
                    supportFragmentManager.beginTransaction().remove(fragmentByTag).commit()
                }

            }

        } else {
            super.onBackPressed()
        }
    }

    fun showProgressBar() {
        findViewById<FrameLayout>(R.id.frameLayoutBackgroundDim).visibility = View.VISIBLE
        // FLAG_NOT_TOUCHABLE makes the whole window ignore touches until hideProgressBar clears
        // it. A missed hide leaves the screen frozen.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    fun hideProgressBar() {
        findViewById<FrameLayout>(R.id.frameLayoutBackgroundDim).visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * @param toolBarTitle The title text to be shown in the Toolbar
     *
     *
     * The method updates the title in this activity's Toolbar
     */
    fun setToolBarTitle(toolBarTitle: String) {
        findViewById<Toolbar>(R.id.toolbar).title = toolBarTitle
    }


}
