/*
 * Binds a list of products into grid item views for a RecyclerView, each showing a circular image,
 * a name, a description and a price. onCreateViewHolder inflates the item layout, and ViewHolder
 * looks up its four views once per holder. onBindViewHolder then fills those views for the product
 * at a position and attaches a click handler to the image. Clicks go to whatever listener
 * setOnImageClickListener stored, with the image view, a URI from the product's relative image
 * path, and the product.
 */
package com.mibezo.beadette.ui.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibezo.beadette.BuildConfig;
import com.mibezo.beadette.R;
import com.mibezo.beadette.io.model.NewProduct;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ViewHolder> {

    public interface onImageClickListener {
        void onClick(View view, Uri imageUri, NewProduct newProduct);
    }

    /**
     * Holds the caller's list itself rather than a copy, so the item count and the bound items
     * follow whatever that list contains at each call.
     */
    private List<NewProduct> newProductList;
    private onImageClickListener onImageClickListener;

    public ArticleAdapter(List<NewProduct> newProductList) {
        this.newProductList = newProductList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NewProduct newProduct = newProductList.get(position);
        if (newProduct.getImage() != null) {
            // Image paths are relative to the server root, not to the API path
            String fullImagePath = BuildConfig.BaseURL.replace("/api/", "") + newProduct.getImage();
            Picasso.get().load(fullImagePath).placeholder(R.drawable.beadette_logo).into(holder.imageView);
        } else {
            Picasso.get().load(R.drawable.beadette_logo).into(holder.imageView);
        }
        holder.name.setText(newProduct.getName());
        holder.desc.setText(newProduct.getDescription());
        // A price of 12.5 with currency "EUR" shows as "12.5 EUR".
        holder.price.setText(String.format("%s %s", newProduct.getPrice(), newProduct.getCurrency()));
        // Set again on every bind so that a recycled holder reports the product now bound to it;
        // the listener field is read at click time, and the URI is parsed from the relative path,
        // not from fullImagePath.
        holder.imageView.setOnClickListener(view -> {
            // A product without an image passes no URI
            onImageClickListener.onClick(holder.imageView, newProduct.getImage() != null ? Uri.parse(newProduct.getImage()) : null, newProduct);
        });
    }

    @Override
    public int getItemCount() {
        return newProductList.size();
    }

    public void setOnImageClickListener(onImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView imageView;
        private TextView name;
        private TextView desc;
        private TextView price;

        ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.item_image_view);
            name = view.findViewById(R.id.item_name);
            desc = view.findViewById(R.id.item_desc);
            price = view.findViewById(R.id.item_price);
        }
    }

}
