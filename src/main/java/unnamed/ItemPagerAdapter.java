/*
 * Base for a paging adapter: subclasses supply the item count, create the item for each position
 * and match views to items. The ViewGroup lifecycle methods forward to deprecated View-based
 * hooks, so a subclass can override either layer. A change notice goes first to the one observer
 * held in a field under the instance lock, then to every observer registered with the
 * DataSetObservable.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * 分頁適配器基類
 */
public abstract class ItemPagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver observer;

    /**
     * 返回內容數量
     */
    public abstract int getCount();

    /**
     * 實例化布局
     *
     * @param container 容器
     * @param position  位置
     * @return 布局
     */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /**
     * 銷毀布局
     *
     * @param container 容器
     * @param position  位置
     * @param object    布局
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The default destroyItemView throws, so a subclass must override destroyItem or
        // destroyItemView, or removing a page fails with UnsupportedOperationException.
        destroyItemView(container, position, object);
    }

    /**
     * 開始更新布局
     *
     * @param container 容器
     */
    public void startUpdate(ViewGroup container) {
        startUpdateView(container);
    }

    /**
     * 完成更新布局
     *
     * @param container 容器
     */
    public void finishUpdate(ViewGroup container) {
        finishUpdateView(container);
    }

    /**
     * 保存當前狀態
     */
    public Parcelable saveState() {
        // By default nothing is saved, and restoreState ignores whatever it is given.
        return null;
    }

    /**
     * 恢復保存的狀態
     */
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * 設置觀察者
     *
     * @param observer 觀察者
     */
    public void setObserver(DataSetObserver observer) {
        // Locked on this so that replacing the observer cannot interleave with the read in
        // notifyDataSetChanged.
        synchronized (this) {
            this.observer = observer;
        }
    }

    /**
     * 判斷布局是否屬於該對象
     */
    public abstract boolean isViewFromObject(View view, Object object);

    /**
     * 返回指定位置頁面的寬度比例
     */
    public float getPageWidth(int position) {
        // Every position gets a full-width page unless a subclass overrides this.
        return 1.0F;
    }

    /**
     * 獲取布局的當前位置
     */
    public int getItemPosition(Object object) {
        return -1;
    }

    /**
     * 通知數據更新
     */
    public void notifyDataSetChanged() {
        // The single observer is called while the lock is held and is skipped when null; the
        // registered observers are notified after the lock is released.
        synchronized (this) {
            if (observer != null) {
                observer.onChanged();
            }
        }
        observable.notifyChanged();
    }

    /**
     * 返回頁面標題
     */
    public CharSequence getPageTitle(int position) {
        return null;
    }

    /**
     * 設置當前頁
     */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        setPrimaryItemView(container, position, object);
    }

    /**
     * 註冊數據觀察者
     */
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    /**
     * 取消數據觀察者
     */
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    @Deprecated
    public void startUpdateView(View container) {
    }

    /**
     * 已棄用，銷毀布局
     */
    @Deprecated
    public void destroyItemView(View container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    /**
     * 已棄用，完成更新布局
     */
    @Deprecated
    public void finishUpdateView(View container) {
    }

    /**
     * 已棄用，設置當前頁
     */
    @Deprecated
    public void setPrimaryItemView(View container, int position, Object object) {
    }
}
