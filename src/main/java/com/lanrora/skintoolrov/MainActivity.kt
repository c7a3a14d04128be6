package com.lanrora.skintoolrov

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.lanrora.skintoolrov.api.ApiClient
import com.lanrora.skintoolrov.common.Common
import com.lanrora.skintoolrov.common.SkinBaruCallback
import com.lanrora.skintoolrov.common.POJO
import com.lanrora.skintoolrov.common.SkinListAdapter
import com.lanrora.skintoolrov.common.SkinListCallback
import com.lanrora.skintoolrov.databinding.ActivityMainBinding

/**
 * The main screen: previews of the new skins and bundles, and the menus that open each list. Like
 * ListSkinActivity, the activity is itself the tap callback of both lists.
 */
class MainActivity : AppCompatActivity(), (POJO) -> Unit {
    private lateinit var binding: ActivityMainBinding

    private val newSkinList: MutableList<POJO> = mutableListOf()
    private val newBundleList: MutableList<POJO> = mutableListOf()
    /**
     * The adapters keep these same list objects, so showList must refill them in place rather than
     * replace them.
     */
    private val newSkinAdapter = SkinListAdapter(newSkinList, this)
    private val newBundleAdapter = SkinListAdapter(newBundleList, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each preview is parsed by the callback its "Baru" category uses in FirebaseRepository.
        val newSkins = MutableLiveData<ArrayList<POJO>>()
        ApiClient.apiService.getSkinBaruAwal().enqueue(SkinBaruCallback(this, newSkins))
        showList(newSkins, newSkinList, newSkinAdapter, binding.listNewskin, binding.shimmerViewContainer)
        val newBundles = MutableLiveData<ArrayList<POJO>>()
        ApiClient.apiService.getBundleBaruAwal().enqueue(SkinListCallback(this, newBundles))
        showList(newBundles, newBundleList, newBundleAdapter, binding.listNewbundle, binding.shimmerViewContainersbundle)

        binding.teksMorenewskin.setOnClickListener { openList("Skin Baru") }
        binding.teksMorenewbundle.setOnClickListener { openList("Bundle Baru") }
        binding.menuHero.setOnClickListener { openList("Skin Pack") }
        binding.menuOriginalskin.setOnClickListener { openList("Original Pack", "original") }
        binding.menuBundle.setOnClickListener { openList("Bundle Pack") }

        binding.btnYoutube.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                // Limiting the intent to the YouTube app makes startActivity throw
                // ActivityNotFoundException when that app is missing, which leads to the share
                // fallback.
                intent.setPackage("com.google.android.youtube")
                intent.data = Uri.parse("https://www.youtube.com/watch?v=aEvGnM4NGOE")
                startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                // No YouTube app: offer the link through a share sheet instead
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=aEvGnM4NGOE")
                intent.type = "text/plain"
                // Without a handler startActivity would throw, so in that case the tap does
                // nothing.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }
        }
    }

    /** Fills the list on a 3-column grid each time data arrives, hiding its shimmer. */
    private fun showList(data: MutableLiveData<ArrayList<POJO>>, list: MutableList<POJO>, adapter: SkinListAdapter,
                         view: RecyclerView, shimmer: ShimmerFrameLayout) {
        view.layoutManager = GridLayoutManager(this, 3)
        view.adapter = adapter
        // This activity is the owner, so updates arrive only while it is started and stop when it
        // is destroyed. If a callback never posts, the shimmer keeps running.
        data.observe(this) {
            list.clear()
            list.addAll(it)
            // The whole list is replaced, so the adapter is told that everything changed.
            adapter.notifyDataSetChanged()
            shimmer.visibility = View.GONE
            shimmer.stopShimmer()
            view.visibility = View.VISIBLE
        }
    }

    /** ListSkinActivity loads the list named by Common.categoryName. */
    private fun openList(category: String, original: String? = null) {
        // Set before startActivity so the new screen reads this tap's category.
        Common.categoryName = category
        val list = Intent(this, ListSkinActivity::class.java)
        list.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        // Only the Original Pack menu adds the "original" extra.
        if (original != null) {
            list.putExtra("original", original)
        }
        startActivity(list)
    }

    /** Opens the tapped skin with the same extras as ListSkinActivity. */
    override fun invoke(skin: POJO) {
        val skinView = Intent(this, SkinViewActivity::class.java)
        skinView.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        skinView.putExtra("nama", skin.nama)
        skinView.putExtra("file", skin.file)
        skinView.putExtra("link", skin.link)
        // The key names are shared with ListSkinActivity's intent. linkmanual is sent as
        // "alternatif" and youtube as "yt".
        skinView.putExtra("alternatif", skin.linkmanual)
        skinView.putExtra("size", skin.size)
        skinView.putExtra("thumbnail", skin.thumbnail)
        skinView.putExtra("yt", skin.youtube)
        skinView.putExtra("tanggal", skin.tanggal)
        skinView.putExtra("hapusfile", skin.hapusfile)
        startActivity(skinView)
    }
}
