/*
 * Checks, without any screen, that AesUtils.decrypt reverses MallCipher.encrypt for a given iv. It
 * also checks that GoodsDetailesDataUtiles.integratedData turns encrypted detail, spec and content
 * payloads into the spec table of the detail page. Every payload in the spec test is sealed with
 * the same random 16-character iv and set on its model together with that iv.
 */
package com.dorrodor.textile.shoppingmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorrodor.textile.shoppingmall.model.goods.GoodsEncipherDetailModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsImageTextDetailesEncipherModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecAllModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecSizeModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecsEncipherModel;
import com.dorrodor.textile.shoppingmall.model.goods.PhpRecommendGoodsModel;
import com.dorrodor.textile.shoppingmall.view.goods.detail.GoodsDetailesDataUtiles;
import com.jalrator.textile.common.tools.AesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stubs.backend.MallCipher;

/** The AES seal of goods payloads and the price / stock / spec rules the detail page builds from them. */
@RunWith(RobolectricTestRunner.class)
public class GoodsRulesTest {

    @Test
    public void appDecryptsWhatTheServerEncrypts() {
        String plain = "{\"spu_name\":\"法式碎花连衣裙\",\"goods_price\":\"89.00\"}";
        // A random 16-character key is the iv on both sides of the round trip.
        String iv = AesUtils.randomKey(16);
        String data = MallCipher.encrypt(plain, iv);
        assertEquals(plain, AesUtils.decrypt(data, iv));
        // Decrypting with another random iv must not give the plain text back, whether it yields
        // other text or null.
        assertNotEquals(plain, AesUtils.decrypt(data, AesUtils.randomKey(16)));
        // Input that is not a Base64 cipher, and null input, both must give null rather than
        // throw.
        assertNull(AesUtils.decrypt("not base64 cipher", iv));
        assertNull(AesUtils.decrypt(null, iv));
    }

    /** Colour 12 of a goods: size 21 in stock at 59.00, size 22 at 62.00 with no stock, size 23 off sale. */
    @Test
    public void specTableKeepsChosenColourPricesAndStock() {
        // The detail marks colour 12 as the chosen one, and goods 50013 is its size-21 entry.
        String detail = "{\"goods_detail\":{\"goods_id\":50013,\"color_id\":12,\"spu_name\":\"裙\",\"goods_price\":\"59.00\",\"goods_storage\":10}}";
        // data maps colour id to size id to that size's goods. Only colour 12 has entries, and its
        // size 23 has goods_state 0.
        String specs = "{\"spec\":{\"spec\":["
                + "{\"sp_id\":1,\"spec\":[{\"sp_value_id\":\"11\",\"sp_value\":\"红色\",\"color_goods_id\":50011},"
                + "{\"sp_value_id\":\"12\",\"sp_value\":\"蓝色\",\"color_goods_id\":50013}]},"
                + "{\"sp_id\":2,\"spec\":[{\"sp_value_id\":\"21\",\"sp_value\":\"S\"},{\"sp_value_id\":\"22\",\"sp_value\":\"M\"},"
                + "{\"sp_value_id\":\"23\",\"sp_value\":\"L\"}]}],"
                + "\"data\":{\"12\":{\"21\":{\"goods_id\":50013,\"goods_price\":\"59.00\",\"goods_storage\":10,\"goods_state\":1},"
                + "\"22\":{\"goods_id\":50014,\"goods_price\":\"62.00\",\"goods_storage\":0,\"goods_state\":1},"
                + "\"23\":{\"goods_id\":50015,\"goods_price\":\"70.00\",\"goods_storage\":5,\"goods_state\":0}}}}}";
        GoodsEncipherDetailModel detailModel = new GoodsEncipherDetailModel();
        String iv = AesUtils.randomKey(16);
        detailModel.setIv(iv);
        detailModel.setData(MallCipher.encrypt(detail, iv));
        GoodsSpecsEncipherModel specModel = new GoodsSpecsEncipherModel();
        specModel.setIv(iv);
        specModel.setData(MallCipher.encrypt(specs, iv));
        GoodsImageTextDetailesEncipherModel content = new GoodsImageTextDetailesEncipherModel();
        content.setIv(iv);
        content.setData(MallCipher.encrypt("{\"info\":\"\"}", iv));

        // Only the spec table of the combined result is examined.
        GoodsSpecAllModel all = new GoodsDetailesDataUtiles().integratedData(false, specModel, detailModel, content,
                new PhpRecommendGoodsModel(), null).getGoodsAllSpecs();

        assertEquals(1, all.getSpecType());
        assertFalse(all.getGoodsSpecColor().get(0).is_checked);
        // Colour 12, the detail's colour_id, is the checked one, while colour 11 is not.
        assertTrue(all.getGoodsSpecColor().get(1).is_checked);
        // The range runs from the lowest to the highest price of the kept sizes, 59.00 to 62.00.
        // Size 23's 70.00 is not part of it.
        assertEquals("¥59.00~¥62.00", all.getGoodsSpecColor().get(1).goods_price_str);
        ArrayList<GoodsSpecSizeModel> sizes = all.getGoodsSpecSizeMap().get("12");
        // Sizes 21 and 22 are kept, 22 despite zero stock, while size 23, with goods_state 0, is
        // dropped.
        assertEquals(2, sizes.size());
        assertEquals(50013, sizes.get(0).goods_id);
        assertEquals(10, sizes.get(0).sp_storage_num);
        assertEquals("62.00", sizes.get(1).sp_price);
        assertEquals(0, sizes.get(1).sp_storage_num);
        // Colour 11 has no entry under data, so its size list is empty rather than null.
        assertTrue(all.getGoodsSpecSizeMap().get("11").isEmpty());
    }
}
