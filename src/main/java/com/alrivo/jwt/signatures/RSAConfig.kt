package com.alrivo.jwt.signatures

import dev.whyoleg.cryptography.CryptographyProvider
import dev.whyoleg.cryptography.algorithms.RSA

// An encoded key and its format; either may stay null until the signer or verifier is called.
class RSASigningConfig(val format: RSA.PrivateKey.Format? = null, val privateKey: ByteArray? = null)

class RSAVerifierConfig(val format: RSA.PublicKey.Format? = null, val publicKey: ByteArray? = null)

internal val pkcs1 = CryptographyProvider.Default.get(RSA.PKCS1)
internal val pss = CryptographyProvider.Default.get(RSA.PSS)
