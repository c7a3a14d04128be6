/*
 * Shows a two-column grid of skins taken from SkinViewModel's data, with a loading shimmer until
 * the first delivery, a search box that narrows the grid, and a tap handler that opens
 * SkinViewActivity. The activity is also the adapter's click callback: because it implements
 * (POJO) -> Unit, it hands itself to SkinListAdapter, and a tap arrives in invoke with the chosen
 * item. skinList is shared state: the observer replaces its contents and filter reads it. An
 * interstitial ad is loaded in onCreate and, if it has loaded by the time of a tap, is shown just
 * before the detail screen starts.
 */
package com.lanrora.skintoolrov

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.lanrora.skintoolrov.common.POJO
import com.lanrora.skintoolrov.common.SkinListAdapter
import com.lanrora.skintoolrov.common.SkinViewModel
import com.lanrora.skintoolrov.common.UserViewModelFactory
import com.lanrora.skintoolrov.databinding.ActivityListskinBinding
import java.util.Locale

class ListSkinActivity : AppCompatActivity(), (POJO) -> Unit{
    private lateinit var binding: ActivityListskinBinding

    private val skinList: MutableList<POJO> = mutableListOf()
    /**
     * Built when the activity is constructed, with this as the callback and skinList as its list,
     * which is the same list object the observer later refills before calling
     * notifyDataSetChanged.
     */
    private val skinListAdapter = SkinListAdapter( skinList, this)
    /**
     * Null until onAdLoaded runs, and set back to null by a failed load; invoke checks it to
     * decide whether to show the ad before leaving.
     */
    private var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        binding = ActivityListskinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MobileAds.initialize(this) { }
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                }
            })

        binding.back.setOnClickListener {
            onBackPressed()
        }

        // Pinning the package sends the link only to the YouTube app; if that app is missing,
        // startActivity throws ActivityNotFoundException and the catch block takes over.
        binding.btnYoutube.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setPackage("com.google.android.youtube")
                    intent.data = Uri.parse("https://www.youtube.com/watch?v=aEvGnM4NGOE")
                startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                // No YouTube app: offer the link through a share sheet instead
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                val text = "https://www.youtube.com/watch?v=aEvGnM4NGOE"
                intent.putExtra(Intent.EXTRA_TEXT, text)
                intent.type = "text/plain"
                // The share intent starts only if some activity can handle text/plain, so a device
                // with no such handler does nothing instead of throwing.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }
        }

        // The video row is shown only when the launch intent carries the extra "original" with the
        // value "original"; a missing extra gives null, the equals comparison returns false, and
        // the row keeps its layout visibility.
        if (intent.getStringExtra("original").equals("original")){
            binding.linkyt.visibility = View.VISIBLE
        }
        binding.skinList.setHasFixedSize(true)
        binding.skinList.layoutManager = GridLayoutManager(this@ListSkinActivity, 2)
        binding.skinList.adapter = skinListAdapter
        // Hidden behind the shimmer until the observer receives its first delivery.
        binding.skinList.visibility = View.GONE

        val userViewModelFactory = UserViewModelFactory(this)
        val userViewModel =
            ViewModelProviders.of(this, userViewModelFactory).get(SkinViewModel ::class.java)
        // Each delivery replaces the whole list; a null delivery empties it, yet the shimmer still
        // stops and the empty grid is shown.
        userViewModel.data.observe(this, Observer<ArrayList<POJO>?> {
            skinList.clear()
            if (it != null) {
                skinList.addAll(it)
            }
            skinListAdapter.notifyDataSetChanged()
            binding.shimmerViewContainer.visibility = View.GONE
            binding.shimmerViewContainer.stopShimmer()
            binding.skinList.visibility = View.VISIBLE
        })

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Filtering runs on every change to the text; returning false leaves the SearchView's
            // default behaviour in place.
            override fun onQueryTextChange(newText: String): Boolean {
                filter(newText)
                return false
            }
        })
    }

    /**
     * Case-insensitive substring match on nama under the default locale; an empty query matches
     * every item. For example, "AB" matches "cabin". When nothing matches, the list shows no item.
     */
    private fun filter(text: String) {
        // Always scans the full skinList, not the last result, so deleting characters widens the
        // match again.
        val filteredlist: MutableList<POJO> = ArrayList()
        for (item in skinList) {
            if (item.nama.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                filteredlist.add(item)
            }
        }
        // Only the adapter receives the narrowed list; skinList itself is left as it is.
        skinListAdapter.filterList(filteredlist)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Passing 0, 0 turns off the exit animation, to match the no-animation flag used when
        // SkinViewActivity is opened.
        overridePendingTransition(0, 0)
    }

    /**
     * Both branches build the same intent, and the only difference is that a loaded interstitial
     * is shown first. Some extra keys differ from the field names: linkmanual goes under
     * "alternatif" and youtube under "yt".
     */
    override fun invoke(skin: POJO) {
        if (mInterstitialAd != null) {
            // startActivity follows right after show, so the ad and the detail screen are launched
            // back to back.
            mInterstitialAd?.show(this)
            val skinView = Intent(this, SkinViewActivity::class.java)
            skinView.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            skinView.putExtra("nama", skin.nama)
            skinView.putExtra("file", skin.file)
            skinView.putExtra("link", skin.link)
            skinView.putExtra("alternatif", skin.linkmanual)
            skinView.putExtra("size", skin.size)
            skinView.putExtra("thumbnail", skin.thumbnail)
            skinView.putExtra("yt", skin.youtube)
            skinView.putExtra("tanggal", skin.tanggal)
            skinView.putExtra("hapusfile", skin.hapusfile)
            startActivity(skinView)
        } else {
            val skinView = Intent(this, SkinViewActivity::class.java)
            skinView.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            skinView.putExtra("nama", skin.nama)
            skinView.putExtra("file", skin.file)
            skinView.putExtra("link", skin.link)
            skinView.putExtra("alternatif", skin.linkmanual)
            skinView.putExtra("size", skin.size)
            skinView.putExtra("thumbnail", skin.thumbnail)
            skinView.putExtra("yt", skin.youtube)
            skinView.putExtra("tanggal", skin.tanggal)
            skinView.putExtra("hapusfile", skin.hapusfile)
            startActivity(skinView)
         }
    }


}
