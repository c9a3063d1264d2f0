/*
 * Rebuilds objects from an Android Parcel, with the constructor id picking which type
 * createFromParcel builds and which array newArray allocates. Ids 0 to 5 read values in a fixed
 * sequence, ids 6, 19, 21, 23, 25 and 27 read one string and return the result of a call on it,
 * and the rest read a bounded block of tagged fields. The CREATOR fields of TextCredential,
 * ObjectCredential, ObjectCredentialAlt and ObjectCredentialBeta are instances with ids 0 to 3, so
 * each of those branches must read exactly what the matching writeToParcel writes.
 */
package auth.credential

import M6.A_2
import M6.B_2
import M6.C_2
import M6.D_2
import M6.E_2
import M6.F_2
import M6.G_2
import M6.H_2
import M6.I_2
import M6.J_2
import M6.K_2
import M6.L_2
import M6.T_2
import M6.b_2
import M6.c_2
import M6.d_2
import M6.e_2
import M6.g_2
import M6.h_2
import M6.i_2
import M6.k_2
import M6.p_2
import M6.q_2
import M6.s_2
import M6.t_2
import M6.u_2
import M6.v_2
import M6.w_2
import M6.x_2
import M6.z_2
import analytics.events.AdvertiserInfo
import analytics.events.AdvertiserType
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import com.google.android.gms.fido.common.Transport
import com.google.android.gms.fido.fido2.api.common.Attachment.UnsupportedAttachmentException
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference.UnsupportedAttestationConveyancePreferenceException
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType.UnsupportedPublicKeyCredTypeException
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement.UnsupportedResidentKeyRequirementException
import com.google.android.gms.fido.fido2.api.common.TokenBinding.UnsupportedTokenBindingStatusException
import M6.D_2.UnsupportedUserVerificationRequirementException
import com.google.android.gms.internal.measurement.z1_2
import app.ui.icons.CredentialType
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import kotlin.jvm.internal.j_2
import model.CredentialData

// One creator shared by several parcelable types; id selects the type to build.
class CredentialCreator(val id: Int) :
  Parcelable.Creator<Any> {
  /**
   * The result is typed Any, and the typed CREATOR fields reach their own types only through
   * unchecked casts of this creator; any id outside 0 to 28, negative ones included, falls through
   * to the final branch and builds F_2.
   */
  override fun createFromParcel(source: Parcel): Any = when (id) {
      // Reads in the order TextCredential.writeToParcel writes: data string, type name, icon int.
      // A null string makes !! throw NullPointerException, and a name that matches no
      // CredentialType constant makes valueOf throw IllegalArgumentException.
      0 -> { val _arg0: String
      _arg0 = source.readString()!!
      val _arg1: CredentialType
      _arg1 = CredentialType.valueOf(source.readString()!!)
      val _arg2: Int
      _arg2 = source.readInt()
      TextCredential(_arg0, _arg1, _arg2)
    }
    // CredentialData is read through its CREATOR with no null marker or class name in front, which
    // matches ObjectCredential calling data.writeToParcel straight into the parcel; ids 2 and 3
    // repeat this layout for ObjectCredentialAlt and ObjectCredentialBeta.
    1 -> { val _arg0: CredentialData
      _arg0 = CredentialData.CREATOR.createFromParcel(source)
      val _arg1: CredentialType = CredentialType.valueOf(source.readString()!!)
      val _arg2: Int = source.readInt()
      ObjectCredential(_arg0, _arg1, _arg2)
    }
    2 -> { val _arg0: CredentialData
      _arg0 = CredentialData.CREATOR.createFromParcel(source)
      val _arg1: CredentialType = CredentialType.valueOf(source.readString()!!)
      val _arg2: Int = source.readInt()
      ObjectCredentialAlt(_arg0, _arg1, _arg2)
    }
    3 -> { val _arg0: CredentialData
      _arg0 = CredentialData.CREATOR.createFromParcel(source)
      val _arg1: CredentialType = CredentialType.valueOf(source.readString()!!)
      val _arg2: Int = source.readInt()
      ObjectCredentialBeta(_arg0, _arg1, _arg2)
    }
    // Same layout as id 0, a non-null string, an enum name and an int, but builds ParcelableIcon.
    4 -> { val _arg0: String
      _arg0 = source.readString()!!
      val _arg1: CredentialType
      _arg1 = CredentialType.valueOf(source.readString()!!)
      val _arg2: Int
      _arg2 = source.readInt()
      ParcelableIcon(_arg0, _arg1, _arg2)
    }
    // The four leading strings are nullable, so a null written there comes back as null, unlike
    // the AdvertiserType name at the end, which must be present.
    5 -> { val _arg0: String?
      _arg0 = source.readString()
      val _arg1: String?
      _arg1 = source.readString()
      val _arg2: String?
      _arg2 = source.readString()
      val _arg3: String?
      _arg3 = source.readString()
      // This int is the phone count: 0 skips the loop and leaves an empty list, a negative value
      // makes the ArrayList constructor throw IllegalArgumentException, and otherwise the loop
      // ends when the index returned by j_2.f equals the count, so a count of 3 stops once 3 comes
      // back.
      val _asze = source.readInt()
      val _arg4: ArrayList<Phone>
      _arg4 = ArrayList<Phone>(_asze)
      var _aidx = 0
      while (_aidx != _asze) {
        _aidx = j_2.f(Phone.CREATOR, source, _arg4, _aidx, 1)
      }
      val _arg5: AdvertiserType
      _arg5 = AdvertiserType.valueOf(source.readString()!!)
      AdvertiserInfo(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5)
    }
    // The branch's value is the try expression, the result of b_2.a on the read string;
    // UnsupportedAttachmentException is rethrown wrapped in RuntimeException, and ids 19, 23, 25
    // and 27 follow the same pattern with their own call and exception.
    6 -> { val _arg0: String?
      _arg0 = source.readString()
      try {
          b_2.a(_arg0)
      } catch (e: UnsupportedAttachmentException) {
        throw RuntimeException(e)
      }
    }
    // Tagged layout: z1_2.Q gives an end position and fields are read while dataPosition is below
    // it. Each field starts with a header int whose low 16 bits are the field id, so 0x00040001
    // gives id 1; the full header goes to the reader helper, ids not listed go to z1_2.G, and
    // z1_2.r gets the end position afterwards. A field missing from the block keeps its starting
    // value, here false.
    7 -> {
      val _aidx: Int = z1_2.Q(source)
      var _arg0: Boolean = false
      while (source.dataPosition() < _aidx) {
        val _afv = source.readInt()
        val _afv2 = (_afv and 0x0000FFFF).toChar()
        when (_afv2.code) {
          1 -> { _arg0 = z1_2.x(source, _afv) }
          else -> z1_2.G(source, _afv)
        }
      }
      z1_2.r(source, _aidx)
      T_2(_arg0)
    }
    // One long field with id 1; it stays 0 when the block lacks it.
    8 -> {
      val _aidx: Int = z1_2.Q(source)
      var _arg0: Long = 0
      while (source.dataPosition() < _aidx) {
        val _afv = source.readInt()
        val _afv2 = (_afv and 0x0000FFFF).toChar()
        when (_afv2.code) {
          1 -> { _arg0 = z1_2.E(source, _afv) }
          else -> z1_2.G(source, _afv)
        }
      }
      z1_2.r(source, _aidx)
      G_2(_arg0)
    }
    // Ids 9, 10 and 26 repeat the single boolean field of id 7 for H_2, p_2 and C_2.
    9 -> {
      val _aidx: Int = z1_2.Q(source)
      var _arg0: Boolean = false
      while (source.dataPosition() < _aidx) {
        val _afv = source.readInt()
        val _afv2 = (_afv and 0x0000FFFF).toChar()
        when (_afv2.code) {
          1 -> { _arg0 = z1_2.x(source, _afv) }
          else -> z1_2.G(source, _afv)
        }
      }
      z1_2.r(source, _aidx)
      H_2(_arg0)
    }
    10 -> {
      val _aidx: Int = z1_2.Q(source)
      var _arg0: Boolean = false
      while (source.dataPosition() < _aidx) {
        val _afv = source.readInt()
        val _afv2 = (_afv and 0x0000FFFF).toChar()
        when (_afv2.code) {
          1 -> { _arg0 = z1_2.x(source, _afv) }
          else -> z1_2.G(source, _afv)
        }
      }
      z1_2.r(source, _aidx)
      p_2(_arg0)
    }
    // One string field with id 1, left null when absent.
    11 -> {
      val _aidx: Int = z1_2.Q(source)
      var _arg0: String? = null
      while (source.dataPosition() < _aidx) {
        val _afv = source.readInt()
        val _afv2 = (_afv and 0x0000FFFF).toChar()
        when (_afv2.code) {
          1 -> { _arg0 = z1_2.n(source, _afv) }
          else -> z1_2.G(source, _afv)
        }
      }
      z1_2.r(source, _aidx)
      I_2(_arg0)
    }
    // Field ids 1 to 3 carry byte arrays and id 4 an int; missing fields stay null or 0.
    12 -> {
      val _aidx: Int = z1_2.Q(source)
      var _arg0: ByteArray? = null
      var _arg1: ByteArray? = null
      var _arg2: ByteArray? = null
      var _arg4: Int = 0
      while (source.dataPosition() < _aidx) {
        val _afv = source.readInt()
        val _afv2 = (_afv and 0x0000FFFF).toChar()
        when (_afv2.code) {
          1 -> { _arg0 = z1_2.k(source, _afv) }
          2 -> { _arg1 = z1_2.k(source, _afv) }
          3 -> { _arg2 = z1_2.k(source, _afv) }
          4 -> { _arg4 = z1_2.C(source, _afv) }
          else -> z1_2.G(source, _afv)
        }
      }
      z1_2.r(source, _aidx)
      // Each non-null array goes through V6.T_2.i with its own size before reaching J_2, while a
      // missing one is passed as null.
      J_2(
        if (_arg0 == null) null else V6.T_2.i(_arg0.size, _arg0),
        if (_arg1 == null) null else V6.T_2.i(_arg1.size, _arg1),
        if (_arg2 == null) null else V6.T_2.i(_arg2.size, _arg2),
        _arg4)
    }
    13 -> {
      val _aidx: Int = z1_2.Q(source)
      // Field 1 holds an array of byte arrays, read inline here rather than through a z1_2 helper.
      var _arg0: kotlin.Array<kotlin.ByteArray?>? = null
      while (source.dataPosition() < _aidx) {
        val _afv = source.readInt()
        val _afv2 = (_afv and 0x0000FFFF).toChar()
        when (_afv2.code) {
          1 -> {
            val _alen = z1_2.F(source, _afv)
            val _apos = source.dataPosition()
            // A field length of 0 leaves the array null; otherwise the first int is the element
            // count and each slot is filled by createByteArray.
            if (_alen == 0) {
              _arg0 = null
            } else {
              val _asze = source.readInt()
              val _alst = kotlin.arrayOfNulls<kotlin.ByteArray?>(_asze)
              run { var _aidx = 0; while (_aidx < _asze) { _alst[_aidx] = source.createByteArray(); _aidx++ } }
              _arg0 = _alst
              // Seeking to the remembered start plus the field length puts the parcel at the
              // field's end whatever the element reads used; a 40-byte field starting at position
              // 100 resumes at 140.
              source.setDataPosition(_apos + _alen)
            }
          }
          else -> z1_2.G(source, _afv)
        }
      }
      z1_2.r(source, _aidx)
      K_2(_arg0)
    }
    // Field ids 2 to 14 fill the thirteen s_2 arguments in order; id 1 has no case and goes to
    // z1_2.G like any unknown id.
    14 -> {
      val _aidx: Int = z1_2.Q(source)
      var _arg0: v_2? = null
      var _arg1: x_2? = null
      var _arg2: ByteArray? = null
      var _arg3: ArrayList<u_2>? = null
      var _arg4: Double? = null
      var _arg5: ArrayList<t_2>? = null
      var _arg6: k_2? = null
      var _arg7: Int? = null
      var _arg8: B_2? = null
      var _arg9: String? = null
      var _arg10: d_2? = null
      var _arg11: String? = null
      var _arg12: ResultReceiver? = null
      while (source.dataPosition() < _aidx) {
        val _afv = source.readInt()
        val _afv2 = (_afv and 0x0000FFFF).toChar()
        when (_afv2.code) {
          2 -> { _arg0 = z1_2.m(source, _afv, v_2.CREATOR) }
          3 -> { _arg1 = z1_2.m(source, _afv, x_2.CREATOR) }
          4 -> { _arg2 = z1_2.k(source, _afv) }
          5 -> { _arg3 = z1_2.q(source, _afv, u_2.CREATOR) }
          6 -> {
            val _alen = z1_2.F(source, _afv)
            // The double is nullable: a zero field length gives null, otherwise z1_2.U is called
            // with the length and 8, the byte width of a double, before readDouble.
            if (_alen == 0) {
              _arg4 = null
            } else {
              z1_2.U(source, _alen, 8)
              _arg4 = source.readDouble()
            }
          }
          7 -> { _arg5 = z1_2.q(source, _afv, t_2.CREATOR) }
          8 -> { _arg6 = z1_2.m(source, _afv, k_2.CREATOR) }
          9 -> { _arg7 = z1_2.D(source, _afv) }
          10 -> { _arg8 = z1_2.m(source, _afv, B_2.CREATOR) }
          11 -> { _arg9 = z1_2.n(source, _afv) }
          12 -> { _arg10 = z1_2.m(source, _afv, d_2.CREATOR) }
          13 -> { _arg11 = z1_2.n(source, _afv) }
          14 -> { _arg12 = z1_2.m(source, _afv, ResultReceiver.CREATOR) }
          else -> z1_2.G(source, _afv)
        }
      }
      z1_2.r(source, _aidx)
      s_2(_arg0,_arg1,_arg2,_arg3,_arg4,_arg5,_arg6,_arg7,_arg8,_arg9,_arg10,_arg11,_arg12)
    }
    // Field ids 1 to 8 fill the eight q_2 arguments in the same order.
    15 -> {
      val _aidx: Int = z1_2.Q(source)
      var _arg0: String? = null
      var _arg1: String? = null
      var _arg2: ByteArray? = null
      var _arg3: h_2? = null
      var _arg4: g_2? = null
      var _arg5: i_2? = null
      var _arg6: e_2? = null
      var _arg7: String? = null
      while (source.dataPosition() < _aidx) {
        val _afv = source.readInt()
        val _afv2 = (_afv and 0x0000FFFF).toChar()
        when (_afv2.code) {
          1 -> { _arg0 = z1_2.n(source, _afv) }
          2 -> { _arg1 = z1_2.n(source, _afv) }
          3 -> { _arg2 = z1_2.k(source, _afv) }
          4 -> { _arg3 = z1_2.m(source, _afv, h_2.CREATOR) }
          5 -> { _arg4 = z1_2.m(source, _afv, g_2.CREATOR) }
          6 -> { _arg5 = z1_2.m(source, _afv, i_2.CREATOR) }
          7 -> { _arg6 = z1_2.m(source, _afv, e_2.CREATOR) }
          8 -> { _arg7 = z1_2.n(source, _afv) }
          9 -> { z1_2.n(source, _afv) }
          else -> z1_2.G(source, _afv)
        }
      }
      z1_2.r(source, _aidx)
      q_2(_arg0,_arg1,_arg2,_arg3,_arg4,_arg5,_arg6,_arg7)
    }
    // Ids here start at 2; the Transport list is read with Transport.CREATOR and stays null when
    // absent.
    16 -> {
      val _aidx: Int = z1_2.Q(source)
      var _arg0: String? = null
      var _arg1: ByteArray? = null
      var _arg2: ArrayList<Transport>? = null
      while (source.dataPosition() < _aidx) {
        val _afv = source.readInt()
        val _afv2 = (_afv and 0x0000FFFF).toChar()
        when (_afv2.code) {
          2 -> { _arg0 = z1_2.n(source, _afv) }
          3 -> { _arg1 = z1_2.k(source, _afv) }
          4 -> { _arg2 = z1_2.q(source, _afv, Transport.CREATOR) }
          else -> z1_2.G(source, _afv)
        }
      }
      z1_2.r(source, _aidx)
      t_2(_arg0,_arg1,_arg2)
    }
    // The Int is nullable, so a missing field 3 stays null and can be told apart from a written 0.
    17 -> {
      val _aidx: Int = z1_2.Q(source)
      var _arg0: String? = null
      var _arg1: Int? = null
      while (source.dataPosition() < _aidx) {
        val _afv = source.readInt()
        val _afv2 = (_afv and 0x0000FFFF).toChar()
        when (_afv2.code) {
          2 -> { _arg0 = z1_2.n(source, _afv) }
          3 -> { _arg1 = z1_2.D(source, _afv) }
          else -> z1_2.G(source, _afv)
        }
      }
      z1_2.r(source, _aidx)
      u_2(_arg0,_arg1)
    }
    // Three string fields with ids 2 to 4, each null when absent.
    18 -> {
      val _aidx: Int = z1_2.Q(source)
      var _arg0: String? = null
      var _arg1: String? = null
      var _arg2: String? = null
      while (source.dataPosition() < _aidx) {
        val _afv = source.readInt()
        val _afv2 = (_afv and 0x0000FFFF).toChar()
        when (_afv2.code) {
          2 -> { _arg0 = z1_2.n(source, _afv) }
          3 -> { _arg1 = z1_2.n(source, _afv) }
          4 -> { _arg2 = z1_2.n(source, _afv) }
          else -> z1_2.G(source, _afv)
        }
      }
      z1_2.r(source, _aidx)
      v_2(_arg0,_arg1,_arg2)
    }
    19 -> { val _arg0: String?
      _arg0 = source.readString()
      try {
          w_2.a(_arg0)
      } catch (e: UnsupportedPublicKeyCredTypeException) {
        throw RuntimeException(e)
      }
    }
    20 -> {
      val _aidx: Int = z1_2.Q(source)
      var _arg0: ByteArray? = null
      var _arg1: String? = null
      var _arg2: String? = null
      var _arg3: String? = null
      while (source.dataPosition() < _aidx) {
        val _afv = source.readInt()
        val _afv2 = (_afv and 0x0000FFFF).toChar()
        when (_afv2.code) {
          2 -> { _arg0 = z1_2.k(source, _afv) }
          3 -> { _arg1 = z1_2.n(source, _afv) }
          4 -> { _arg2 = z1_2.n(source, _afv) }
          5 -> { _arg3 = z1_2.n(source, _afv) }
          else -> z1_2.G(source, _afv)
        }
      }
      z1_2.r(source, _aidx)
      // The byte array is field 2, ahead of the strings, yet x_2 takes the three strings first and
      // the array last, so argument order differs from field order.
      x_2(_arg1,_arg2,_arg3,_arg0)
    }
    21 -> { val _arg0: String?
      _arg0 = source.readString()
      try {
          // A null string is replaced by an empty one, so z_2.a always gets a non-null argument;
          // its exception is wrapped like those of the other single-string ids.
          if (_arg0 != null) {
              z_2.a(_arg0)
          } else {
              z_2.a("")
          }
      } catch (e: UnsupportedResidentKeyRequirementException) {
        throw RuntimeException(e)
      }
    }
    22 -> {
      val _aidx: Int = z1_2.Q(source)
      var _arg0: String? = null
      while (source.dataPosition() < _aidx) {
        val _afv = source.readInt()
        val _afv2 = (_afv and 0x0000FFFF).toChar()
        when (_afv2.code) {
          1 -> { _arg0 = z1_2.n(source, _afv) }
          else -> z1_2.G(source, _afv)
        }
      }
      z1_2.r(source, _aidx)
      L_2(_arg0)
    }
    23 -> { val _arg0: String?
      _arg0 = source.readString()
      try {
          A_2.a(_arg0)
      } catch (e: UnsupportedTokenBindingStatusException) {
        throw RuntimeException(e)
      }
    }
    24 -> {
      val _aidx: Int = z1_2.Q(source)
      var _arg0: String? = null
      var _arg1: String? = null
      while (source.dataPosition() < _aidx) {
        val _afv = source.readInt()
        val _afv2 = (_afv and 0x0000FFFF).toChar()
        when (_afv2.code) {
          2 -> { _arg0 = z1_2.n(source, _afv) }
          3 -> { _arg1 = z1_2.n(source, _afv) }
          else -> z1_2.G(source, _afv)
        }
      }
      z1_2.r(source, _aidx)
      B_2(_arg0,_arg1)
    }
    25 -> { val _arg0: String?
      _arg0 = source.readString()
      try {
          c_2.a(_arg0)
      } catch (e: UnsupportedAttestationConveyancePreferenceException) {
        throw RuntimeException(e)
      }
    }
    26 -> {
      val _aidx: Int = z1_2.Q(source)
      var _arg0: Boolean = false
      while (source.dataPosition() < _aidx) {
        val _afv = source.readInt()
        val _afv2 = (_afv and 0x0000FFFF).toChar()
        when (_afv2.code) {
          1 -> { _arg0 = z1_2.x(source, _afv) }
          else -> z1_2.G(source, _afv)
        }
      }
      z1_2.r(source, _aidx)
      C_2(_arg0)
    }
    27 -> { val _arg0: String?
      _arg0 = source.readString()
      try {
          D_2.a(_arg0)
      } catch (e: UnsupportedUserVerificationRequirementException) {
        throw RuntimeException(e)
      }
    }
    // Field 1 is a list read with F_2.CREATOR; it stays null if the field is absent.
    28 -> {
      val _aidx: Int = z1_2.Q(source)
      var _arg0: ArrayList<F_2>? = null
      while (source.dataPosition() < _aidx) {
        val _afv = source.readInt()
        val _afv2 = (_afv and 0x0000FFFF).toChar()
        when (_afv2.code) {
          1 -> { _arg0 = z1_2.q(source, _afv, F_2.CREATOR) }
          else -> z1_2.G(source, _afv)
        }
      }
      z1_2.r(source, _aidx)
      E_2(_arg0)
    }
    else -> {
      // Fallback for every id without its own branch: an int at field 1 and two shorts at fields 2
      // and 3, each 0 when absent.
      val _aidx: Int = z1_2.Q(source)
      var _arg0: Int = 0
      var _arg1: Short = 0
      var _arg2: Short = 0
      while (source.dataPosition() < _aidx) {
        val _afv = source.readInt()
        val _afv2 = (_afv and 0x0000FFFF).toChar()
        when (_afv2.code) {
          1 -> { _arg0 = z1_2.C(source, _afv) }
          2 -> {
            // Each short is carried as a full int: z1_2.W is called with the header and 4 before
            // readInt, and toShort keeps the low 16 bits, so 70000 becomes 4464 (70000 minus
            // 65536).
            z1_2.W(source, _afv, 4)
            _arg1 = source.readInt().toShort()
          }
          3 -> {
            z1_2.W(source, _afv, 4)
            _arg2 = source.readInt().toShort()
          }
          else -> z1_2.G(source, _afv)
        }
      }
      z1_2.r(source, _aidx)
      F_2(_arg0,_arg1,_arg2)
    }
    }

  /**
   * Uses the same id mapping as createFromParcel, so both when lists must change together; each
   * array's runtime element type is the specific class, so storing another type in it throws
   * ArrayStoreException.
   */
  @Suppress("UNCHECKED_CAST")
  override fun newArray(size: Int): Array<Any?> = when (id) {
    0 -> arrayOfNulls<TextCredential>(size)
    1 -> arrayOfNulls<ObjectCredential>(size)
    2 -> arrayOfNulls<ObjectCredentialAlt>(size)
    3 -> arrayOfNulls<ObjectCredentialBeta>(size)
    4 -> arrayOfNulls<ParcelableIcon>(size)
    5 -> arrayOfNulls<AdvertiserInfo>(size)
    6 -> arrayOfNulls<b_2>(size)
    7 -> arrayOfNulls<T_2>(size)
    8 -> arrayOfNulls<G_2>(size)
    9 -> arrayOfNulls<H_2>(size)
    10 -> arrayOfNulls<p_2>(size)
    11 -> arrayOfNulls<I_2>(size)
    12 -> arrayOfNulls<J_2>(size)
    13 -> arrayOfNulls<K_2>(size)
    14 -> arrayOfNulls<s_2>(size)
    15 -> arrayOfNulls<q_2>(size)
    16 -> arrayOfNulls<t_2>(size)
    17 -> arrayOfNulls<u_2>(size)
    18 -> arrayOfNulls<v_2>(size)
    19 -> arrayOfNulls<w_2>(size)
    20 -> arrayOfNulls<x_2>(size)
    21 -> arrayOfNulls<z_2>(size)
    22 -> arrayOfNulls<L_2>(size)
    23 -> arrayOfNulls<A_2>(size)
    24 -> arrayOfNulls<B_2>(size)
    25 -> arrayOfNulls<c_2>(size)
    26 -> arrayOfNulls<C_2>(size)
    27 -> arrayOfNulls<D_2>(size)
    28 -> arrayOfNulls<E_2>(size)
    else -> arrayOfNulls<F_2>(size)
    } as Array<Any?>
}
