/*
 * Looks up five views in a source tree by id and stores them in ArticleItemView1's fields.
 * unbind() clears those fields again. The fields are assigned from this class, so they must stay
 * non-private and in the same package.
 */
package com.dorrodor.textile.shoppingmall.view.article;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import android.widget.TextView;
import com.jalrator.android.framework.image.ZImageView;

/**
 * Binder for ArticleItemView1 (the ButterKnife output for its @BindView/@OnClick members): fills the
 * fields from the view tree and attaches the clicks; unbind() clears them.
 */
public class ArticleItemView1_ViewBinding implements Unbinder {
    private ArticleItemView1 target;

    /**
     * The ids are the same as for ArticleItemView0, including iv_article, so ArticleItemView1's
     * layout must contain an image view of that id even though it is used for articles without
     * images.
     */
    public ArticleItemView1_ViewBinding(final ArticleItemView1 target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
        target.ivArticle = Utils.findRequiredViewAsType(source, R.id.iv_article, "field 'ivArticle'", ZImageView.class);
    }

    @Override
    public void unbind() {
        ArticleItemView1 target = this.target;
        // The binding's own target is nulled before the fields are, so unbind() works once and
        // throws IllegalStateException on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvLike = null;
        target.tvBrowse = null;
        target.ivArticle = null;
    }
}
