/*
 * Shows at most one printer, with every value read from preferences. A non-blank
 * KEY_PRINTER_CONFIG string decides whether a printer exists. Adding and editing both open
 * PrinterConfigActivity for a result, and the list is refreshed when it returns. Removing clears
 * the stored keys after the user confirms in a dialog.
 */
package com.mitario.module.print

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.mitario.databinding.ActivityPrinterListBinding
import com.mitario.module.home.BaseActivity
import com.mitario.myutils.ButtonClick
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.MyPreference

class PrinterListActivity : BaseActivity(), PrinterConfigListener {
    private lateinit var binding: ActivityPrinterListBinding
    private lateinit var adapter: PrinterListAdapter
    /**
     * The request code that ties the config screen launch to the check in onActivityResult.
     */
    private var printerChangeCode = 101

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrinterListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initial visibility depends only on the stored config string, so a blank or missing
        // config shows the empty view.
        setEmptyView()
        adapter = PrinterListAdapter(this)
        binding.rvPrinterList.layoutManager = LinearLayoutManager(this)
        binding.rvPrinterList.adapter = adapter

        setClickListener()
    }

    private fun setClickListener() {
        binding.btnAddPrinter.setOnClickListener {
            // Any non-blank stored config blocks adding, which enforces one printer; an existing
            // printer is changed through its row instead.
            if (MyPreference.getAppPrefString(MyPreference.KEY_PRINTER_CONFIG).isNotBlank()) {
                Toast.makeText(
                    this@PrinterListActivity,
                    "You can add only one printer at a time!",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            openPrinterConfigScreen()
        }

        binding.ivNavigationMenu.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The refresh runs for any result code, because the state is read again from preferences
        // rather than from the returned Intent.
        if(requestCode == printerChangeCode) {
            setEmptyView()
            // The adapter always reports one item, so this rebind reloads the name and MAC from
            // preferences.
            adapter.notifyDataSetChanged()
        }
    }

    private fun setEmptyView() {
        val isPrinterAdded =
            MyPreference.getAppPrefString(MyPreference.KEY_PRINTER_CONFIG).isNotBlank()
        if (isPrinterAdded) {
            binding.rvPrinterList.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        } else {
            binding.rvPrinterList.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    private fun openPrinterConfigScreen() {
        startActivityForResult(
            Intent(this, PrinterConfigActivity::class.java),
            printerChangeCode
        )
    }

    override fun onDeleteListener() {
        CommonMethods.showCommonDialog(
            this,
            "Printer",
            "Are you sure want to remove printer?",
            "Okay",
            "Cancel",
            object : ButtonClick {
                override fun onClick() {
                    // All three keys are cleared, so the config check in setEmptyView and the row
                    // text both reflect the removal.
                    MyPreference.removePref(MyPreference.KEY_BT_NAME)
                    MyPreference.removePref(MyPreference.KEY_BT_MAC)
                    MyPreference.removePref(MyPreference.KEY_PRINTER_CONFIG)

                    // This must run after the removals, because setEmptyView reads the config key
                    // that was just cleared.
                    setEmptyView()
                    adapter.notifyDataSetChanged()
                }
            }
        )
    }

    /**
     * Edit uses the same screen and request code as add, so returning refreshes the list the same
     * way.
     */
    override fun onEditListener() {
        openPrinterConfigScreen()
    }
}
