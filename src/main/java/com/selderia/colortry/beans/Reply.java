/*
 * Feedback message object that both carries server data and can send itself. sendMsg posts a
 * FeedbackSaveRequest; on success it copies the server's Reply into this object, and on failure it
 * may store a copy under the per-user KVDao key "FEEDBACK_FAIL". saveFailedFeed and deleteFeed
 * read, change and rewrite that stored list, matching entries by createTime. For that reason
 * createTime must stay unique per message and unchanged until a resend succeeds.
 */
package com.selderia.colortry.beans;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.event.TimedReplyHolder;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.api.feedback.FeedbackSaveRequest;
import com.selderia.colortry.nativeJs.bean.ExtraBean;
import com.selderia.colortry.util.FileUtils;
import com.selderia.colortry.util.SharedPrefs;
import com.selderia.colortry.util.ToastUtils;
import com.selderia.utils.common.CollectionUtils;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * POJO of the Reply of User's Feedback.
 */
public class Reply implements Serializable {
	public static final String TYPE_DEV_REPLY = "dev_reply";
	public static final String TYPE_USER_REPLY = "user_reply";

	public String userId;
	public String content;

	public String replyUserId;
	public String id;
	public String labelName;
	public String labelImage;
	public MImage image;
	public MImage thumbnail;
	public long createTime;

	public static final String STATUS_SENT = "sent";
	public static final String STATUS_WILL_SENT = "will_sent";
	public static final String STATUS_SENDING = "sending";
	public static final String STATUS_NOT_SENT = "sent_fail";

	public int feedbackType;
	public static final String CONTENT_TYPE_TEXT_REPLY = "text_reply";
	public static final String CONTENT_TYPE_IMAGE_REPLY = "image_reply";
	public static final String CONTENT_TYPE_AUDIO_REPLY = "audio_reply";

	public Bitmap localBitmap;
	public boolean from;
	/**
	 * New objects count as sent unless a constructor or sendMsg sets another status.
	 */
	public String status = STATUS_SENT;

	/**
	 * Only the long constructor sets this. saveFailedFeed and deleteFeed read the user id through
	 * it, so a Reply made with the no-arg constructor has a null context there.
	 */
	public Context context;
	public String localImgPath;
	public String saveImgPath;
	/**
	 * Scratch copy of the stored failed-feedback list, reloaded at the start of each
	 * saveFailedFeed and deleteFeed call.
	 */
	private List<Reply> saveList;
	private List<Reply> replyList;

	public  int messageType;//0:纯文字    1：带图片   2:带属性
	@SerializedName("extra")
	public ExtraBean extra;

	public String artificerPortrait;
	public String soaArtificerId;
	public String artificerIcon;

	public Reply() {
	}

	/**
	 * Reads userId from SharedPrefs at build time. sendMsg does nothing when that id is empty.
	 */
	public Reply(Context context, String content, Bitmap localBitmap, int feedbackType, long createTime, String status,boolean from, String localImgPath, List<Reply> replyList) {
		this.context = context;
		this.content = content;
		this.localBitmap = localBitmap;
		this.feedbackType = feedbackType;
		this.createTime = createTime;
		this.status = status;
		this.from = from;
		this.localImgPath = localImgPath;
		this.replyList = replyList;
		this.userId = SharedPrefs.getUserId(context);
	}

	/**
	 * Orders replies by ascending createTime, e.g. 100 comes before 250. Equal times compare as 0.
	 */
	public static Comparator<Reply> createComparator = new Comparator<Reply>() {
		@Override
		public int compare(Reply lhs, Reply rhs) {
			return Long.compare(lhs.createTime, rhs.createTime);
		}
	};
	/**
	 * A type of 1 marks a resend of a stored failed message. On success its stored copy is removed
	 * and a TimedReplyHolder is posted; on failure it is not stored again.
	 */
	public void sendMsg(Context context, String content, File image, final int type){
		if(!TextUtils.isEmpty(userId)){
			final FeedbackSaveRequest saveRequest = new FeedbackSaveRequest(content, image, userId);
			RequestManager.getInstance(context).sendRequest(saveRequest, new ResponseCallback<Boolean>() {
				@Override
				public void onResponse(ApiRequest request, Boolean response, NetError error) {
					// Inside this callback, context and content refer to the method parameters,
					// which shadow the fields of the same names.
					if(context != null){
						if (response) {
							// deleteFeed must run before createTime is replaced later in this
							// branch, because it finds the stored copy by the local createTime.
							if(type == 1){
								deleteFeed();
							}
							Reply reply = (Reply) saveRequest.getData();
							if(type == 1){
								// Pairs the local createTime, not yet overwritten, with the reply
								// returned by the server.
								de.greenrobot.event.EventBus.getDefault().post(new TimedReplyHolder(createTime,reply));
							}
							userId = reply.userId;
							Reply.this.content = reply.content;
							Reply.this.image = reply.image;
							thumbnail = reply.thumbnail;
							feedbackType = reply.feedbackType;
							from = reply.from;
							replyUserId = reply.replyUserId;
							createTime = reply.createTime;
							id = reply.id;
							// Drops the local bitmap once the server's image fields have been
							// copied in.
							localBitmap = null;
							status = STATUS_SENT;
						} else {
							// Stores a failed copy only on a first attempt that is still marked
							// sending, has no saved image path yet, and is not a resend (type 1).
							// This keeps at most one stored copy per message.
							if(STATUS_SENDING.equals(status) && TextUtils.isEmpty(Reply.this.saveImgPath) && 1!=type){
								saveFailedFeed(content);
							}
							status = STATUS_NOT_SENT;
							// Puts back the text that was sent.
							Reply.this.content = content;
							ToastUtils.showVolleyErrorToast(context, error);
						}
					}
				}
			});
		}
	}

	/**
	 * Appends a not-sent copy that shares this createTime to the user's stored list. Text feedback
	 * (type 0) keeps the content. Image feedback (type 1) renames the local file to its createTime
	 * in the same folder, e.g. /x/pic.jpg with createTime 1500 becomes /x/1500.jpg, and records
	 * that path on both copies. Any other type stores a copy with neither content nor image.
	 */
	final void saveFailedFeed(String content) {
		String newUserId = SharedPrefs.getUserId(context);
		saveList = CollectionUtils.newListIfNull(KVDao.doGetSaveFeedBackList("FEEDBACK_FAIL", newUserId));
		Reply reply = new Reply();
		reply.from = true;
		reply.status = STATUS_NOT_SENT;
		reply.createTime = this.createTime;
		if (this.feedbackType == 0) {
			reply.content = content;
			reply.feedbackType = 0;
		} else if (1 == this.feedbackType) {
			File oldFile = new File(this.localImgPath);
			// Keeps everything up to and including the last slash. The next line keeps the
			// extension from the last dot, so localImgPath must contain both a slash and a dot.
			String path = this.localImgPath.substring(0, this.localImgPath.lastIndexOf("/") + 1);
			String pathInfix = this.localImgPath.substring(this.localImgPath.lastIndexOf("."), this.localImgPath.length());
			String newFile = path + reply.createTime + pathInfix;
			oldFile.renameTo(new File(newFile));
			reply.saveImgPath = newFile;
			reply.feedbackType = 1;
			this.saveImgPath = newFile;
		}
		saveList.add(reply);
		KVDao.doSetValue("FEEDBACK_FAIL", saveList, newUserId);
	}

	/**
	 * Removes the first stored entry whose createTime equals this one. For image feedback it also
	 * deletes the file at this object's saveImgPath. The list is written back even when nothing
	 * matched.
	 */
	final void deleteFeed() {
		String newUserId = SharedPrefs.getUserId(context);
		saveList = CollectionUtils.newListIfNull(KVDao.doGetSaveFeedBackList("FEEDBACK_FAIL", newUserId));
		boolean isSave = false;
		Iterator<Reply> it = saveList.iterator();
		while (it.hasNext()) {
			Reply sReply = it.next();
			if (sReply.createTime == this.createTime) {
				it.remove();
				isSave = true;
				break;
			}
		}
		if (isSave) {
			if (1 == feedbackType) {
				FileUtils.deleteFile(saveImgPath);
			}
		}
		KVDao.doSetValue("FEEDBACK_FAIL", saveList, newUserId);

	}
}
