/*
 * Shows a product list with a header that signals an empty state, plus a total value taken from
 * the wallet balance. onCreate inflates the binding, sets up the toolbar and the list, attaches
 * the presenter and starts loading, then requests the balance. Results come back through the
 * ProductPresenter.View callbacks: onProductsLoaded fills the adapter and toggles the header, and
 * onError only refreshes the balance text. A row click logs an event and asks the presenter to
 * open that product. onDestroy detaches and releases the presenter, reversing the setup.
 */
package subarea.filepath.axis.dete.remainder

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import org.nown.ciefq.R

import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity

import unnamed.BaseRecyclerAdapter
import unnamed.ToolbarHelper
import unnamed.LogTags
import unnamed.ResourceUtils
import unnamed.StringDecoder
import unnamed.DimensionUtils
import unnamed.ParcelItem
import unnamed.UserBadgeUtils
import unnamed.EventTracker
import unnamed.WalletManager
import unnamed.ProductPresenter
import unnamed.ActivityOperatorBinding
import unnamed.ItemProductBinding

class C34OperatorActivity : NewDiscoveryViewControllerActivity(), ProductPresenter.View {

    /**
     * These lazy properties are built on first access, so the binding is inflated when onCreate
     * first reads it.
     */
    private val presenter: ProductPresenter by lazy { createPresenter() }
    private val binding: ActivityOperatorBinding by lazy { createBinding() }
    private val adapter: ProductAdapter by lazy { createAdapter() }

    private fun createPresenter(): ProductPresenter = ProductPresenter()
    private fun createBinding(): ActivityOperatorBinding = ActivityOperatorBinding.inflate(layoutInflater)
    private fun createAdapter(): ProductAdapter = ProductAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Setup toolbar
        ToolbarHelper.setBackButtonText(toolbar, this,
            UserBadgeUtils.combine(ResourceUtils.getString(R.string.mihaa_wallet), ResourceUtils.getString(R.string.mihaa_app_name)),backListener)
        // Setup RecyclerView
        setupRecycler()
        // Initialize presenter
        presenter.attach(this)
        // attach runs before load, so the presenter has this view before any loading starts.
        presenter.load()
        loadProducts()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching before release mirrors the attach-then-load order used in onCreate.
        presenter.detach(this)
        presenter.release()
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = PanDownloadSettingHeaderManager(this)

        // The header starts in its no-data state until results arrive; onProductsLoaded casts
        // headerView back to this type, so the header must stay this type.
        adapter.addHeaderView(
            SBJson5StreamParserStateObjectGotKey(this).also {
                it.showNoData()
            }
        )

        adapter.setOnItemClickListener { clickedAdapter, _, position ->
            runCatching {
                val gItem = clickedAdapter.getItem(position) as GItem
                val productId = gItem.productId

                EventTracker.reportEvent(LogTags.PRODUCT,
                    StringDecoder.decode("iObPyObYkOyXhu7egOXAlty2i/rxi73iU0ULGAcTBnFNXlFf=", productId))

                // Open product via presenter
                presenter.openProduct(activity, productId)
            }
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(ProductSpacingDecoration())
    }

    private fun loadProducts() {
        // Only the second reported value is shown
        WalletManager.getInstance().requestBalance { _, total, _, _, _ ->
            binding.totalText.text = total.toString()
        }
    }

    // ProductView implementation
    override fun onProductsLoaded(products: ArrayList<ParcelItem>?) {
        dismissDialog()

        val items = ArrayList<GItem>()
        // A null product list produces an empty item list, which shows the no-data header.
        products?.forEach {
            items.add(GItem(it.title, it.description, it.label))
        }
        adapter.setItems(items)
        (adapter.headerView as SBJson5StreamParserStateObjectGotKey).run { if (items.isEmpty()) showNoData() else hide() }
    }

    override fun onError(message: String?) {
        // On error the product list is left as it was, and only the balance text is requested
        // again.
        loadProducts()
    }

    // Product list item model
    data class GItem(
        val productId: String,
        val productName: String,
        val price: String,
    )

    // Product grid adapter
    class ProductAdapter : BaseRecyclerAdapter<GItem, ProductAdapter.ProductViewHolder>() {
        override fun createHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
            val binding = ItemProductBinding.inflate(LayoutInflater.from(parent.context))
            // The view is inflated without a parent, so explicit params are set here to make each
            // row as wide as the list and as tall as its content.
            binding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return ProductViewHolder(binding)
        }

        override fun bindItem(holder: ProductViewHolder, item: GItem?) {
            // A null item leaves the holder unbound, so a recycled view keeps whatever it last
            // showed.
            if (item == null) return
            holder.bind(item)
        }

        class ProductViewHolder(val viewBind: ItemProductBinding) :
            RecyclerView.ViewHolder(viewBind.root) {

            fun bind(gItem: GItem) {
                viewBind.nameText.text = gItem.productName
                viewBind.priceText.text = gItem.price
            }
        }
    }

    // Spacing decoration for product grid
    class ProductSpacingDecoration : RecyclerView.ItemDecoration() {
        val spacing = DimensionUtils.spacing

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            outRect.left = spacing
            outRect.right = spacing
            outRect.bottom = spacing

            // Only adapter position 0 gets a top gap, so rows are separated by the bottom spacing
            // alone; with spacing 8 the first row gets 8 above and 8 below, and each later row
            // gets 0 above and 8 below.
            if (position == 0) {
                outRect.top = spacing
            }
        }
    }
}
