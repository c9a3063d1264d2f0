/*
 * Holds the hmac-secret extension inputs (three optional byte sequences and a PIN/UV auth protocol
 * number), compares them by value, prints them as hex and writes them as a safe-parcel object.
 * Reading goes through CREATOR; TypedParcelCreator's type 1 reads one nested under field 13.
 */
package fido.ext

import android.os.Parcel
import app.parcel.BaseSafeParcelable
import auth.credential.CredentialCreator
import bytes.ByteSequence
import com.google.android.gms.internal.measurement.SafeParcelWriter
import java.util.Arrays
import util.common.ObjectEquality
import util.system.Hex

class HmacSecretExtension(
	val keyAgreement: ByteSequence?,
	val saltEnc: ByteSequence?,
	val saltAuth: ByteSequence?,
	val pinUvAuthProtocol: Int) : BaseSafeParcelable() {

	/**
	 * Two instances are equal only when all four values match; the nullable sequences are compared
	 * through ObjectEquality.equal.
	 */
	override fun equals(other: Any?): Boolean {
		return other is HmacSecretExtension &&
				ObjectEquality.equal(this.keyAgreement, other.keyAgreement) &&
				ObjectEquality.equal(this.saltEnc, other.saltEnc) &&
				ObjectEquality.equal(this.saltAuth, other.saltAuth) &&
				this.pinUvAuthProtocol == other.pinUvAuthProtocol
	}

	override fun hashCode(): Int {
		// Hashes the same four values that equals compares, with the protocol boxed into the
		// array.
		return Arrays.hashCode(arrayOf(this.keyAgreement, this.saltEnc, this.saltAuth, this.pinUvAuthProtocol))
	}

	override fun toString(): String {
		val hex = Hex.encode(this.keyAgreement?.toByteArray())
		val hex1 = Hex.encode(this.saltEnc?.toByteArray())
		val hex2 = Hex.encode(this.saltAuth?.toByteArray())
		val i: Int = this.pinUvAuthProtocol
		val stringBuilder = StringBuilder()
		stringBuilder.append("HmacSecretExtension{coseKeyAgreement=").append(hex).append(", saltEnc=")
		stringBuilder.append(hex1).append(", saltAuth=").append(hex2).append(", getPinUvAuthProtocol=")
		stringBuilder.append(i).append("}")
		return stringBuilder.toString()
	}

	/**
	 * Field ids 1 to 3 carry the three sequences in declaration order, and id 4 carries the
	 * protocol, written with writeInt straight after the id-4 call; the header value taken first
	 * is handed to finishObjectHeader last.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		// 20293 is the safe-parcel object header id
		val header = SafeParcelWriter.L(out, 20293)
		SafeParcelWriter.B(out, 1, this.keyAgreement?.toByteArray())
		SafeParcelWriter.B(out, 2, this.saltEnc?.toByteArray())
		SafeParcelWriter.B(out, 3, this.saltAuth?.toByteArray())
		SafeParcelWriter.O(out, 4, 4)
		out.writeInt(this.pinUvAuthProtocol)
		SafeParcelWriter.finishObjectHeader(out, header)
	}

	companion object {
        @JvmField
		val CREATOR = CredentialCreator(12)
	}
}
