package app.data.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One reward per invitation. The string fields default to "" rather than null, but a stored NULL
 * reads back as null.
 */
@Entity(tableName = "invitation_reward")
public final class InvitationRewardEntity implements java.io.Serializable {
    // auto increase
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String inviteeName = "";
    // 奖励数量
    public int rewards;
    // 邀请码
    public String invitationCode = "";
    // 被邀请码
    public String inviteeCode = "";
    // record last modified time
    public long lastModified;
    // record notify status.
    public boolean hasNotified;
    // record haveDistributed.
    public boolean haveDistributed;
}
