package com.selderia.colortry.network;

import com.selderia.colortry.BackendTest;
import com.selderia.colortry.backend.ColorTryBackend;
import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.beans.UserInfoNew;
import com.selderia.colortry.beans.dinosaur.BrandCosmeticsEntity;
import com.selderia.colortry.beans.dinosaur.CosmeticsDetail;
import com.selderia.colortry.beans.dinosaur.CosmeticsSeriesMapEntity;
import com.selderia.colortry.beans.dinosaur.FooterCosmeticsSeriesMapEntity;
import com.selderia.colortry.beans.dinosaur.HotLipIndex;
import com.selderia.colortry.beans.dinosaur.ListDefaultFootBean;
import com.selderia.colortry.beans.dinosaur.MakeupCosmeticsBrandEntity;
import com.selderia.colortry.beans.dinosaur.SeriesListEntity;
import com.selderia.colortry.beans.search.AssociateSearch;
import com.selderia.colortry.beans.search.ResultDocument;
import com.selderia.colortry.beans.search.ResultsDocumentList;
import com.selderia.colortry.network.dinosaur.AddFootRequest;
import com.selderia.colortry.network.dinosaur.BatchCancelRequest;
import com.selderia.colortry.network.dinosaur.BatchSaveRequest;
import com.selderia.colortry.network.dinosaur.CosmeticsDetailRequest;
import com.selderia.colortry.network.dinosaur.HotLipIndexRequest;
import com.selderia.colortry.network.dinosaur.ListBrandRequest;
import com.selderia.colortry.network.dinosaur.ListCosmeticsOfUserRequest;
import com.selderia.colortry.network.dinosaur.ListDefaultRequest;
import com.selderia.colortry.network.dinosaur.SaveCosmeticRequest;
import com.selderia.colortry.network.dinosaur.SeriesListRequest;
import com.selderia.colortry.network.request.CaptchaRequest;
import com.selderia.colortry.network.request.SmsCodeLoginRequest;
import com.selderia.colortry.network.request.UserInfoRequest;
import com.selderia.colortry.network.request.search.AssociateSearchRequest;
import com.selderia.colortry.network.request.search.SearchRequest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The endpoint groups the jobs rest on, through the app's own request classes and RequestManager. */
public class BackendJobsTest extends BackendTest {

    private static final String MOBILE = "13800138000";

    /** Phone login with the code the stand-in sent; returns the user. */
    static UserInfoEntry login(String mobile) {
        CaptchaRequest captcha = new CaptchaRequest(mobile, 2);
        assertTrue(send(captcha).ok);
        assertTrue(captcha.getData() instanceof Integer);
        SmsCodeLoginRequest login = new SmsCodeLoginRequest(mobile, ColorTryBackend.lastCode(mobile));
        assertTrue(send(login).ok);
        return (UserInfoEntry) login.getData();
    }

    @Test
    public void phoneLoginWithTheSentCodeThenUserInfo() {
        UserInfoEntry user = login(MOBILE);
        assertFalse(user.Id.isEmpty());

        UserInfoRequest info = new UserInfoRequest(user.Id);
        assertTrue(send(info).ok);
        UserInfoNew got = (UserInfoNew) info.getData();
        assertEquals(user.Id, got.user.Id);
        assertNotNull(got.user.birthday);

        // a second login with a new code finds the same user
        assertEquals(user.Id, login(MOBILE).Id);
    }

    @Test
    public void hotLipsticksFirstPageThenNext() {
        // no user, no footprints: the cursor is there all the same
        HotLipIndexRequest anonymous = new HotLipIndexRequest(null, 0L);
        assertTrue(send(anonymous).ok);
        assertNotNull(((HotLipIndex) anonymous.getData()).updateTime);

        String userId = login(MOBILE).Id;
        assertTrue(send(new AddFootRequest("[\"s0101\",\"s0102\",\"s0201\",\"s0202\",\"s0301\",\"s0302\"]", userId)).ok);

        HotLipIndexRequest first = new HotLipIndexRequest(userId, 0L);
        assertTrue(send(first).ok);
        HotLipIndex page1 = (HotLipIndex) first.getData();
        assertFalse(page1.hotSeriesList.isEmpty());
        assertFalse(page1.hotBrandList.isEmpty());
        assertEquals(listOf("s0302", "s0301", "s0202", "s0201"), ids(page1.footList));

        HotLipIndexRequest next = new HotLipIndexRequest(userId, page1.updateTime);
        assertTrue(send(next).ok);
        HotLipIndex page2 = (HotLipIndex) next.getData();
        assertEquals(listOf("s0102", "s0101"), ids(page2.footList));
        assertNotNull(page2.updateTime);
    }

    @Test
    public void brandsThenSeriesThenShades() {
        ListBrandRequest brands = new ListBrandRequest(null);
        assertTrue(send(brands).ok);
        BrandCosmeticsEntity all = (BrandCosmeticsEntity) brands.getData();
        assertEquals(3, all.allBrandList.size());
        String brandId = all.allBrandList.get(1).Id;

        SeriesListRequest series = new SeriesListRequest(brandId, null);
        assertTrue(send(series).ok);
        List<CosmeticsSeriesMapEntity> list = ((SeriesListEntity) series.getData()).seriesList;
        assertEquals(2, list.size());
        assertEquals(brandId, list.get(0).brandId);

        CosmeticsDetailRequest detail = new CosmeticsDetailRequest("", "", list.get(0).Id);
        assertTrue(send(detail).ok);
        CosmeticsSeriesMapEntity entity = ((CosmeticsDetail) detail.getData()).seriesEntity;
        assertEquals(list.get(0).Id, entity.Id);
        assertEquals(3, entity.cosmeticsList.size());
        assertEquals(0x9E3B2F, entity.cosmeticsList.get(0).colors[0]);
        assertNotNull(entity.cosmeticsBrand.name);

        // the try-on screen's default shades are never empty
        ListDefaultRequest defaults = new ListDefaultRequest("", null);
        assertTrue(send(defaults).ok);
        assertFalse(((ListDefaultFootBean) defaults.getData()).cosmeticsList.isEmpty());
    }

    @Test
    public void saveShadesReadTheListDeleteOne() {
        String userId = login(MOBILE).Id;
        assertTrue(send(new SaveCosmeticRequest("c010101", userId)).ok);
        assertTrue(send(new BatchSaveRequest("[\"c020101\",\"c020102\"]", "b02", "s0201", userId)).ok);

        assertEquals(listOf("b01", "b02"), savedBrands(userId));

        assertTrue(send(new BatchCancelRequest("[\"c010101\"]", userId)).ok);
        assertEquals(listOf("b02"), savedBrands(userId));
        assertEquals(2, ColorTryBackend.store().saved(userId).size());
    }

    @Test
    public void searchByKeyword() {
        SearchRequest search = new SearchRequest("哑光", 1);
        assertTrue(send(search).ok);
        List<String> found = new ArrayList<>();
        for (ResultDocument d : ((ResultsDocumentList) search.getData()).resultsDocumentList) {
            found.add(d.mongo_id);
        }
        assertEquals(listOf("s0101", "s0201"), found);

        AssociateSearchRequest associate = new AssociateSearchRequest("唇釉");
        assertTrue(send(associate).ok);
        @SuppressWarnings("unchecked")
        List<AssociateSearch> words = (List<AssociateSearch>) associate.getData();
        assertEquals(2, words.size());
        assertTrue(words.get(0).keywords_ik.contains("唇釉"));
    }

    @Test
    public void aStatusOtherThanZeroReachesTheCallbackWithItsInfo() {
        assertTrue(send(new CaptchaRequest(MOBILE, 2)).ok);
        SmsCodeLoginRequest wrong = new SmsCodeLoginRequest(MOBILE, "000000".equals(ColorTryBackend.lastCode(MOBILE)) ? "111111" : "000000");
        Reply reply = send(wrong);
        assertFalse(reply.ok);
        assertEquals("验证码错误", reply.error.getMessage());
        assertTrue(wrong.getStatus() != 0);
    }

    private static List<String> savedBrands(String userId) {
        ListCosmeticsOfUserRequest list = new ListCosmeticsOfUserRequest(userId);
        assertTrue(send(list).ok);
        List<String> ids = new ArrayList<>();
        @SuppressWarnings("unchecked")
        List<MakeupCosmeticsBrandEntity> brands = (List<MakeupCosmeticsBrandEntity>) list.getData();
        for (MakeupCosmeticsBrandEntity b : brands) {
            ids.add(b.Id);
        }
        return ids;
    }

    private static List<String> ids(List<FooterCosmeticsSeriesMapEntity> list) {
        List<String> ids = new ArrayList<>();
        for (FooterCosmeticsSeriesMapEntity s : list) {
            ids.add(s.Id);
        }
        return ids;
    }

    private static List<String> listOf(String... s) {
        return java.util.Arrays.asList(s);
    }
}
